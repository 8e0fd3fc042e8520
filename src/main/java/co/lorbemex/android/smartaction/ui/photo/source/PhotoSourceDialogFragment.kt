/*
 * Shows a dialog that lets the user pick photos from a gallery app or take one with a camera, and
 * stores the results through the presenter's upload repository. When the smart action type
 * argument is TAKE_PHOTO or SELECT_PHOTO_FROM_LIBRARY, a blank transparent dialog is shown and
 * onResume launches the camera or gallery directly; otherwise buttons in a styled dialog do this.
 * Activity results attach media to the repository and raise the presenter's convertingCount, and
 * the presenter's media-result callback opens the selected-photo dialog once that count runs down.
 * Camera file paths and the count survive recreation through the saved-instance Bundle. Dismissing
 * without selected photos cancels the smart action and removes photo entries from the repository.
 */
package co.lorbemex.android.smartaction.ui.photo.source

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.common.util.PermissionUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.data.repository.AddPhotoCallback
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.materialcamera.MaterialCamera
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.helper.SmartActionHelper
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.smartaction.ui.photo.selected.PhotoSelectedDialogFragment
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

import java.io.File
import java.io.IOException

/**
 * The fragment is its own presenter's view, so every presenter.view call in this class lands back
 * on this fragment's methods.
 */
class PhotoSourceDialogFragment : BaseDialogFragment(), PhotoSourceContract.View {
    /**
     * Absolute path of the temp file handed to the system camera; set in takePhoto and read when
     * that camera's result arrives.
     */
    private var photoPath: String? = null
    private var photoUri: Uri? = null
    /**
     * Only the file name of that temp file, not a path; it is passed to AddPhotoCallback next to
     * the full path.
     */
    private var photoOriginalPath: String? = null
    private var presenter: PhotoSourcePresenter? = null
    /**
     * Count read from saved state and handed to the presenter when it is built; after that the
     * presenter's convertingCount is the live value.
     */
    private var convertingPhotoCount = 0
    /**
     * Set once an activity result has been handled, so onResume stops relaunching the gallery or
     * camera in direct-launch mode.
     */
    private var resultHandled = false
    /**
     * Stays empty unless the arguments carry ujet_smart_action_type; TAKE_PHOTO and
     * SELECT_PHOTO_FROM_LIBRARY switch the fragment into direct-launch mode.
     */
    private var smartActionType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the presenter is built, so a saved converting count seeds it.
        restoreState(savedInstanceState)
        // Without a context no presenter is created, and every later presenter?. call does
        // nothing.
        val context = context ?: return
        if (arguments != null) {
            smartActionType = arguments!!.getString("ujet_smart_action_type", "")
        }
        // The repository may be null; in that case presenter.start dismisses the dialog with
        // routing.
        presenter = PhotoSourcePresenter(this, UjetInternal.getCurrentUploadRepository(context),
                convertingPhotoCount)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In direct-launch mode no buttons are needed, so a bare transparent dialog is returned.
        // If context is null, this block is skipped and the full dialog below is built instead.
        if (smartActionType == "TAKE_PHOTO"
                || smartActionType == "SELECT_PHOTO_FROM_LIBRARY") {
            context?.let {
                val dialog = Dialog(it)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                return dialog
            }
        }

        // With an ongoing agent request the fixed photo title is used. Otherwise the pre-session
        // hint is used when it is non-empty, else the send-media string. With no presenter the let
        // yields null, so the send-media string is used.
        val preSessionTitle: String? =
            if (presenter != null && SmartActionManager.localRepository.isOngoingSmartActionAgentRequest) {
                context?.getString(R.string.ujet_photo_title)
            } else {
                presenter?.let {
                    SmartActionManager.getPreSessionActionHint(SmartActionType.PHOTO)
                }
                    // Fall back to the local string when no hint is set
                    ?.takeIf { label -> label.isNotEmpty() }
                    ?: context?.getString(R.string.ujet_in_app_ivr_call_send_media_photo)
            }

        val titleText = preSessionTitle

        var preSessionMessage: String? =
            presenter?.let { SmartActionManager.getPreSessionActionLabel(SmartActionType.PHOTO) }
        // An empty or missing pre-session label falls back to the photo description string;
        // messageText is null only if that fallback also has no context.
        val messageText = preSessionMessage.takeUnless { it.isNullOrEmpty() }
            ?: context?.getString(
                R.string.ujet_photo_description
            )

        val builder = DialogBuilderImpl(this, ujetStyle)
        val dialog: Dialog = builder
            .setLayoutResId(R.layout.ujet_dialog_photo_source)
            .setTitle(titleText)
            .setMessage(messageText)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .setExitVisible(false)
            .applyScreenSizeToDialog(context)
            .build()

        val descriptionView: TextView = dialog.findViewById(R.id.description)
        // The description view is hidden rather than left blank when there is no message text.
        if (messageText != null && messageText.isNotEmpty()) {
            descriptionView.visibility = View.VISIBLE
            UjetViewStyler.overrideTypeface(ujetStyle, descriptionView)
            UjetViewStyler.styleSecondaryText(ujetStyle, descriptionView)
            descriptionView.text = messageText
        } else {
            descriptionView.visibility = View.GONE
        }

        val imageIcon: ImageView = dialog.findViewById(R.id.icon)
        imageIcon.setColorFilter(ujetStyle.colorPrimary)

        val selectFromLibraryButton: FancyButton = dialog.findViewById(R.id.select_library)
        UjetViewStyler.stylePrimaryButton(ujetStyle, selectFromLibraryButton)
        // Click handlers go through companion functions, which check isAdded and the presenter
        // before acting.
        selectFromLibraryButton.setOnClickListener { onSelectLibraryClick(this, it) }

        val takePhotoButton: FancyButton = dialog.findViewById(R.id.take_photo)
        UjetViewStyler.stylePrimaryButton(ujetStyle, takePhotoButton)
        takePhotoButton.setOnClickListener { onTakePhotoClick(this, it) }

        // In landscape the layout fills the dialog's height and centres its content vertically.
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            val layout: LinearLayout = dialog.findViewById(R.id.layout)
            val params = layout.layoutParams as ViewGroup.LayoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            layout.gravity = Gravity.CENTER_VERTICAL
            layout.layoutParams = params
        }

        restoreState(savedInstanceState)

        return dialog
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreState(savedInstanceState)
    }

    /**
     * Clears the listener that presenter.start registered, so the manager keeps no reference to
     * this fragment's presenter after destruction.
     */
    override fun onDestroy() {
        if (presenter != null) {
            SmartActionManager.mediaResultsListener = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 3 is handled here; camera permission is re-checked instead of reading
        // grantResults.
        if (requestCode == 3) {
            val activity = activity ?: return

            // Dismiss the dialog if the camera permission was denied
            if (!PermissionUtil.hasCameraPermissions(activity)) {
                presenter?.apply {
                    SmartActionHelper.cancelSmartAction("photo")
                    if (uploadRepository != null) {
                        // Loaded first so the list reflects persisted state before it is filtered.
                        uploadRepository.loadFromPreferences()
                        val iterator = uploadRepository.mediaFiles.iterator()
                        while (iterator.hasNext()) {
                            val file = iterator.next()
                            if (file.type == MediaFile.Type.Photo && file.status == MediaFile.Status.Selected) {
                                uploadRepository.deleteFiles(file)
                                // Each selected photo is removed both from stored files and from
                                // the in-memory list, and then the list is saved back to
                                // preferences.
                                iterator.remove()
                            }
                        }
                        uploadRepository.saveToPreferences()
                    }
                    // The isActive guard keeps dismissal from running when the view is no longer
                    // active.
                    if (view.isActive) {
                        view.dismissAndRoute(true)
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Closing the dialog keeps already selected photos by switching to the selected-photo screen;
     * only when none exist is the smart action cancelled.
     */
    override fun dismissDialog() {
        presenter?.apply {
            if (uploadRepository != null) {
                uploadRepository.loadFromPreferences()
                // Photos are already selected, so show them instead of discarding
                if (uploadRepository.filesWithStatusAndType(MediaFile.Status.Selected, MediaFile.Type.Photo).size > 0) {
                    if (view.isActive) {
                        // routed is false here, so the smart action is not cleared while the
                        // selected-photo screen takes over.
                        view.dismissAndRoute(false)
                        view.showPhotoSelected()
                    }
                    return
                }
            }
            // With no selected photos, it performs the same cancel-and-clean-up steps as a camera
            // permission denial.
            SmartActionHelper.cancelSmartAction("photo")
            if (uploadRepository != null) {
                uploadRepository.loadFromPreferences()
                val iterator = uploadRepository.mediaFiles.iterator()
                while (iterator.hasNext()) {
                    val file = iterator.next()
                    if (file.type == MediaFile.Type.Photo && file.status == MediaFile.Status.Selected) {
                        uploadRepository.deleteFiles(file)
                        iterator.remove()
                    }
                }
                uploadRepository.saveToPreferences()
            }
            if (view.isActive) {
                view.dismissAndRoute(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // start() either dismisses the dialog (no repository) or requests camera permission and
        // registers for media results.
        presenter?.start()
        // In direct-launch mode the picker or camera is relaunched on every resume until a result
        // sets resultHandled.
        if (!resultHandled) {
            if (smartActionType == "SELECT_PHOTO_FROM_LIBRARY") {
                if (isAdded) {
                    presenter?.view?.apply {
                        if (isActive) {
                            openGallery()
                        }
                    }
                }
            } else if (smartActionType == "TAKE_PHOTO") {
                if (isAdded) {
                    presenter?.view?.apply {
                        if (isActive) {
                            openCamera()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The gallery (11001) and in-app camera (11002) results go to attachFromIntent; a system
        // camera result (11003) is decoded from the saved file path. For 11001 and 11003, a non-OK
        // result closes the dialog only in the matching direct-launch mode.
        when (requestCode) {
            // Select attach photo
            11001 -> if (resultCode == Activity.RESULT_OK) {
                presenter?.apply {
                    if (uploadRepository != null) {
                        // The value from attachFromIntent is added to the pending count, which the
                        // presenter's onMediaResult counts down.
                        convertingCount +=
                            uploadRepository.attachFromIntent(data, 4)
                        resultHandled = true
                    } else if (view.isActive) {
                        view.dismissAndRoute(true)
                        resultHandled = true
                    }
                }
                resultHandled = true
            } else if (smartActionType == "SELECT_PHOTO_FROM_LIBRARY") {
                // The dialog was only opened to launch the picker, so close it as well
                dismissAndRoute(true)
            }

            // Take / Cancel taking photo with the in-app camera
            11002 -> if (resultCode == Activity.RESULT_OK) {
                presenter?.apply {
                    if (uploadRepository != null) {
                        convertingCount +=
                            uploadRepository.attachFromIntent(data, 4)
                        resultHandled = true
                    } else if (view.isActive) {
                        view.dismissAndRoute(true)
                        resultHandled = true
                    }
                }
                resultHandled = true
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel closes the dialog only in TAKE_PHOTO mode; in button mode the dialog
                // stays open for another choice.
                if (smartActionType == "TAKE_PHOTO") {
                    dismissAndRoute(true)
                }
            } else {
                // Handle errors from MaterialCamera
                if (data != null && data.hasExtra("mcam_error")) {
                    takePhoto()
                }
            }

            // Take / Cancel taking photo with a camera app
            11003 -> if (resultCode == Activity.RESULT_OK) {
                presenter?.apply {
                    // The path was set in takePhoto before launch, or restored from saved state if
                    // the fragment was recreated meanwhile.
                    val path = photoPath
                    val originalPath = photoOriginalPath
                    if (uploadRepository != null) {
                        // The count is read before the decode starts and then set to one more, so
                        // this photo counts as one pending conversion.
                        val currentCount = convertingCount
                        val id = uploadRepository.nextId()
                        // The image is decoded from the temp file with the disk cache off and
                        // resize(960, 960); the callback receives the repository, a fresh id and
                        // both paths.
                        Graffiti.with(uploadRepository.appContext)
                                .from(path)
                                .diskCache(false)
                                .resize(960, 960)
                                .get(AddPhotoCallback(uploadRepository, id, path, originalPath, 4))
                        convertingCount = currentCount + 1
                    } else {
                        if (view.isActive) {
                            view.dismissAndRoute(true)
                        }
                    }
                }

                // we store info of attached media only in upload repository, reset local variables.
                photoUri = null
                // The repository now tracks the photo, so the path and URI are cleared and
                // onSaveInstanceState stops saving them.
                photoPath = null
                resultHandled = true
            } else if (smartActionType == "TAKE_PHOTO") {
                dismissAndRoute(true)
            }
        }
    }

    /**
     * The path and URI are saved only while a system camera capture is pending, which is when
     * photoUri is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val uri = photoUri
        if (uri != null) {
            outState.putString(PHOTO_PATH, photoPath)
            outState.putParcelable(PHOTO_URI, uri)
        }
        presenter?.apply {
            // Saves the presenter's live count, which onCreate later feeds into the new presenter.
            outState.putInt(CONVERTING_PHOTO_COUNT, convertingCount)
        }
        outState.putString(PHOTO_ORIGINAL_PATH, photoOriginalPath)

        super.onSaveInstanceState(outState)
    }

    /**
     * Called from onCreate, onCreateDialog, onViewStateRestored and onActivityCreated. A null
     * bundle sets the three photo fields to null and leaves the count unchanged.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        // In case of rotation
        photoPath = savedInstanceState?.getString(PHOTO_PATH)
        photoUri = savedInstanceState?.getParcelable(PHOTO_URI)
        photoOriginalPath = savedInstanceState?.getString(PHOTO_ORIGINAL_PATH)
        if (savedInstanceState != null) {
            convertingPhotoCount = savedInstanceState.getInt(CONVERTING_PHOTO_COUNT)
        }
    }

    /**
     * The request is only made when the permission is missing; its outcome arrives in
     * onRequestPermissionsResult.
     */
    override fun requestPermission() {
        val activity = activity ?: return
        if (!PermissionUtil.hasCameraPermissions(activity)) {
            PermissionUtil.requestCameraPermissions(this)
        }
    }

    /**
     * Asks any app that handles ACTION_GET_CONTENT for images, allowing multiple picks; the result
     * returns under request code 11001.
     */
    override fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        val activity = activity ?: return
        // If no app resolves the intent, the user gets a toast and a warning is logged instead.
        val packageManager = activity.packageManager ?: return
        if (intent.resolveActivity(packageManager) != null) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(intent, 11001)
        } else {
            Toast.makeText(activity, "No apps are available for getting a photo",
                    Toast.LENGTH_LONG).show()
            Logger.warning("No apps are available for getting a photo")
        }
    }

    /**
     * Launches the in-app camera, which saves into a cache subfolder and is set up from the first
     * camcorder profile the device supports.
     */
    override fun openCamera() {
        val activity = activity ?: return
        val appCacheDir = File(activity.cacheDir, "UjetPictures")
        var dirExists = true
        // A plain file with the folder's name is deleted and replaced by a directory; dirExists
        // ends up false if any step fails.
        if (appCacheDir.exists()) {
            if (!appCacheDir.isDirectory) {
                dirExists = appCacheDir.delete() && appCacheDir.mkdirs()
            }
        } else {
            dirExists = appCacheDir.mkdirs()
        }
        val camcorderQualities = intArrayOf(CamcorderProfile.QUALITY_720P,
                CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_1080P,
                CamcorderProfile.QUALITY_HIGH)
        var profile = 0
        var selectedProfile: CamcorderProfile? = null
        // Try the preferred qualities first, then any quality from 0 to 8
        while (profile < camcorderQualities.size + 9) {
            val camcorderQuality: Int = if (profile >= camcorderQualities.size) {
                profile - camcorderQualities.size
            } else {
                camcorderQualities[profile]
            }
            if (CamcorderProfile.hasProfile(camcorderQuality)) {
                selectedProfile = CamcorderProfile.get(camcorderQuality)
                break
            }
            profile++
        }

        if (selectedProfile == null) {
            Toast.makeText(activity, "There is no available Camcorder profile",
                    Toast.LENGTH_LONG).show()
            Logger.warning("There is no available Camcorder profile")
            return
        }

        val width = selectedProfile.videoFrameWidth
        val height = selectedProfile.videoFrameHeight
        // The aspect is width over height from the chosen profile, for example 1280 / 720 ≈ 1.78.
        if (dirExists) {
            MaterialCamera(this@PhotoSourceDialogFragment)
                    .saveDir(appCacheDir.absolutePath)
                    .videoEncodingBitRate(2000000)
                    .quality(selectedProfile.quality)
                    .videoFrameRate(selectedProfile.videoFrameRate)
                    .videoPreferredAspect(width.toFloat() / height)
                    .allowRetry(true)
                    .start(11002)
        } else {
            Toast.makeText(activity, "Can't create a directory to save a photo", Toast.LENGTH_LONG)
                    .show()
            Logger.warning("Can't create a directory to save a photo")
        }
    }

    /**
     * Fallback capture through any app that handles ACTION_IMAGE_CAPTURE, writing into a temp file
     * that this fragment owns.
     */
    fun takePhoto() {
        val activity = activity ?: return
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var toast: Toast
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            var photoFile: File? = null
            try {
                // If creating the temp file throws an IOException, photoFile stays null and the
                // "no apps" toast is shown.
                photoFile = File.createTempFile("ujet_photo_0", ".jpg", activity.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES))
            } catch (ignore: IOException) {
                // nothing to do, file is null already
            }
            if (photoFile != null) {
                // The content URI uses the authority "<package name>.ujet.fileprovider", which
                // must match the FileProvider declared for the app.
                val photoURI = FileProvider.getUriForFile(activity,
                        String.format("%s.ujet.fileprovider", activity.packageName), photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Let every app that can take the photo write to the file
                val resInfoList = activity.packageManager
                        .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
                // Each app that can handle the capture intent gets read and write access to the
                // URI, so whichever one the user picks can write the photo.
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(packageName, photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The URI, path and name are stored before launch so the result handler and saved
                // state can find the file.
                photoUri = photoURI
                photoPath = photoFile.absolutePath
                photoOriginalPath = photoFile.name
                try {
                    // Success returns early; each failure path assigns a toast that is shown once
                    // below.
                    startActivityForResult(takePictureIntent, 11003)
                    return
                } catch (e: ActivityNotFoundException) {
                    toast = Toast.makeText(activity, R.string.ujet_photo_fail_to_open_camera_android,
                            Toast.LENGTH_LONG)
                }
            } else {
                toast = Toast.makeText(activity, "No apps are available for taking a photo",
                        Toast.LENGTH_LONG)
            }
        } else {
            toast = Toast.makeText(activity, "No apps are available for taking a photo",
                    Toast.LENGTH_LONG)
        }
        toast.show()
    }

    /**
     * The dialog is dismissed first; routed=true also clears the current smart action through the
     * router.
     */
    override fun dismissAndRoute(routed: Boolean) {
        dismiss()
        if (routed) {
            activity?.let {
                SmartActionRouter.clearSmartAction(it)
            }
        }
    }

    /**
     * Hands the same smart action type to the selected-photo dialog so it knows the mode.
     */
    override fun showPhotoSelected() {
        val dialogFragment = PhotoSelectedDialogFragment()
        val bundle = Bundle()
        bundle.putString("ujet_smart_action_type",
                smartActionType)
        dialogFragment.arguments = bundle

        val fragmentManager = fragmentManager ?: return
        // Dismissing and committing while allowing state loss lets this switch run even after the
        // fragment's state has been saved.
        if (isAdded) {
            dismissAllowingStateLoss()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(dialogFragment, "PhotoSelectedDialogFragment").commitAllowingStateLoss()
        }
    }

    /**
     * The private constants are the Bundle keys used by onSaveInstanceState and restoreState.
     */
    companion object {
        const val defaultValue = 0
        private const val PHOTO_PATH = "photo_path"
        private const val PHOTO_ORIGINAL_PATH = "photo_original_path"
        private const val PHOTO_URI = "photo_uri"
        private const val CONVERTING_PHOTO_COUNT = "converting_photo_count"

        /**
         * Both click handlers ignore taps when the fragment is detached or has no presenter, then
         * call the view through the presenter.
         */
        private fun onTakePhotoClick(dialogFragment: PhotoSourceDialogFragment, v: View) {
            if (!dialogFragment.isAdded) return
            val presenter = dialogFragment.presenter ?: return
            if (presenter.view.isActive) {
                presenter.view.openCamera()
            }
        }

        private fun onSelectLibraryClick(dialogFragment: PhotoSourceDialogFragment, v: View) {
            if (!dialogFragment.isAdded) return
            val presenter = dialogFragment.presenter ?: return
            if (presenter.view.isActive) {
                presenter.view.openGallery()
            }
        }
    }
}
