/*
 * Lets the user pick a video from a content picker or record one, then hands the resulting file to
 * the upload repository and opens a preview dialog. The buttons route through the presenter to
 * openVideoPicker or openCamera, and each result comes back in onActivityResult, keyed by the
 * three request codes in the companion object. Recording first uses the in-app camera. If that
 * reports an mcam_error extra, a system capture intent is launched with a FileProvider URI, which
 * is held in cameraOutputUri until its result is handled and the grant revoked. Size is capped at
 * MAX_VIDEO_SIZE, and the failure paths show an error and clear pending videos, which also closes
 * the flow.
 */
package co.lorbemex.android.smartaction.ui.video.source

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.database.CursorIndexOutOfBoundsException
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.PermissionUtil
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.commons.util.IOUtil
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.materialcamera.MaterialCamera
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.smartaction.ui.video.preview.VideoPreviewDialogFragment
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class VideoSourceDialogFragment : BaseDialogFragment(), VideoSourceContract.View {

    /**
     * Created in onCreate only when a context exists; while it is null, every presenter call here
     * does nothing and the dialog title falls back to the default send-media string.
     */
    var presenter: VideoSourcePresenter? = null

    /**
     * Set just before the external camera app is launched and cleared when its result arrives, so
     * the read and write grants given to camera apps can be revoked even when recording is
     * cancelled.
     */
    private var cameraOutputUri: Uri? = null

    /**
     * Clearing pending videos also reports the action result and, if this view is active, calls
     * finishActivity3, so this is what actually closes the dialog.
     */
    override fun dismissDialog() {
        presenter?.clearPendingVideos()
    }

    /**
     * Dismisses this dialog and adds the preview dialog to the same fragment manager; both steps
     * allow state loss, so they still run if the result arrives after state was saved, and nothing
     * happens once the fragment is detached.
     */
    override fun showVideoPreview() {
        val previewFragment = VideoPreviewDialogFragment()
        val fragmentManager = fragmentManager
        if (isAdded && fragmentManager != null) {
            dismissAllowingStateLoss()
            fragmentManager.beginTransaction().add(previewFragment, "VideoPreviewDialogFragment").commitAllowingStateLoss()
        }
    }

    /**
     * Local path and byte size of a video ready for upload; fileSize is compared against
     * MAX_VIDEO_SIZE before filename is passed to addVideo.
     */
    inner class MediaInfo(
        val filename: String, val fileSize: Long
    ) {

        override fun toString(): String {
            return "[MediaInfo] filename : $filename, fileSize : $fileSize"
        }
    }

    /**
     * Copies the content behind uri into a new file in the app cache dir and returns its absolute
     * path and length, or null if the activity is gone, the stream cannot be opened, the copy
     * throws or no regular file results. The suffix is .jpg only when mimeType contains "image",
     * so "video/mp4" yields a file like temp12345.mp4. The stream is closed in finally on every
     * path.
     */
    fun copyUriToTempFile(uri: Uri?, mimeType: String): MediaInfo? {
        Logger.debug("convert temp file %s [%s]", uri, mimeType)

        val activity = this.activity ?: return null

        var inputStream: InputStream? = null
        try {
            // A null uri is treated the same as a stream that failed to open.
            inputStream = if (uri != null) activity.contentResolver.openInputStream(uri) else null
            if (inputStream == null) {
                Logger.warning("Failed to open input stream")
                return null
            }

            val cacheDir = activity.cacheDir
            val tempFile = File.createTempFile(
                "temp",
                if (mimeType.contains("image")) ".jpg" else ".mp4",
                cacheDir
            )
            FileUtil.copyInputStreamToFile(inputStream, tempFile)
            if (!tempFile.isFile) {
                Logger.warning("Failed to write temp upload file")
                return null
            }
            return MediaInfo(tempFile.absolutePath, tempFile.length())
        } catch (e: FileNotFoundException) {
            Logger.debug(e, "Upload file not found %s", uri)
        } catch (e: IOException) {
            Logger.debug(e, "Error write temp file")
        } finally {
            IOUtil.closeQuietly(inputStream)
        }
        return null
    }

    /**
     * Called back from the presenter's language use case, which can finish after the fragment is
     * detached, hence the isAdded check.
     */
    override fun setLanguage(language: String) {
        val activity = activity ?: return
        if (!isAdded) {
            return
        }

        LocaleUtil.setLanguage(activity, language)
    }

    /**
     * Shared failure path: shows the error toast, then clears pending videos, which closes the
     * dialog.
     */
    fun handleSelectFailure() {
        showSelectError()
        presenter?.clearPendingVideos()
    }

    override fun showSelectError() {
        val activity = this.activity ?: return
        val msg = activity.getString(R.string.ujet_video_select_error_android)
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Runs on every onResume via checkPermission and asks for camera and audio permissions when
     * hasCameraAndAudioPermissions reports false; the answer is handled in
     * onRequestPermissionsResult.
     */
    override fun requestStoragePermission() {
        val activity = this.activity ?: return
        if (!PermissionUtil.hasCameraAndAudioPermissions(activity)) {
            PermissionUtil.requestCameraAndAudioPermissions(this)
        }
    }

    /**
     * Opens a single-selection content picker for any video type, with the result returning under
     * REQUEST_VIDEO_LIBRARY; if no app can handle the intent, a toast is shown instead.
     */
    override fun openVideoPicker() {
        val activity = this.activity ?: return
        val intent = Intent(Intent.ACTION_GET_CONTENT)

        intent.type = "video/*"
        if (intent.resolveActivity(activity.packageManager) != null) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            startActivityForResult(intent, REQUEST_VIDEO_LIBRARY)
        } else {
            Toast.makeText(activity, "No apps are available for getting a video", Toast.LENGTH_LONG).show()
            Logger.warning("No apps are available for getting a video")
        }
    }

    /**
     * Routes results by request code; any other code falls through with no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_VIDEO_LIBRARY -> if (resultCode == RESULT_OK) {
                // Reloads the chosen language, which is applied back through setLanguage.
                presenter?.requestLanguage()

                val selectedVideoUri = data?.data
                Logger.debug("Selected video data: %s (expected URI)", data?.data)
                var info: MediaInfo? = null
                val projections = arrayOf(
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.MIME_TYPE
                )
                // From Android Q on, the picked content is always copied to a cache file instead
                // of reading a file path from the DATA column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val mimeType = MediaStore.Video.Media.MIME_TYPE
                    info = copyUriToTempFile(selectedVideoUri, mimeType)
                } else {
                    val activity = activity
                    if (activity != null) {
                        // A failing query is logged and treated like a null cursor, leaving info
                        // null.
                        val cursor = try {
                            selectedVideoUri?.let { activity.contentResolver.query(it, projections, null, null, null) }
                        } catch (e: Exception) {
                            Logger.warning("Failed to resolve the content", e)
                            null
                        }
                        if (cursor == null) {
                            Logger.warning("Couldn't resolve uri %s", selectedVideoUri)
                        } else {
                            try {
                                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                                val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)

                                // If the cursor is empty, reading a row fails with
                                // CursorIndexOutOfBoundsException, which is caught below and
                                // leaves info null.
                                cursor.moveToFirst()

                                val mimeType = cursor.getString(mimeTypeColumn)
                                val filePath = cursor.getString(dataColumn)
                                val fileSize = cursor.getLong(sizeColumn)
                                // The file isn't accessible by its path, so copy it to a temp file
                                info = if (!FileUtil.exists(filePath)) {
                                    Logger.debug("Couldn't find file with content resolver %s", selectedVideoUri)
                                    copyUriToTempFile(selectedVideoUri, mimeType)
                                } else MediaInfo(filePath, fileSize)
                            } catch (e: IllegalArgumentException) {
                                Logger.warning("Failed to get information", e)
                            } catch (e: CursorIndexOutOfBoundsException) {
                                Logger.warning("Failed to get information", e)
                            } finally {
                                IOUtil.closeQuietly(cursor)
                            }
                        }
                    }
                }

                // Every failure above ends here, since any missing path or failed copy leaves info
                // null.
                if (info == null) {
                    handleSelectFailure()
                    return
                }

                val activity = this.activity ?: return

                Logger.debug("Selected video information: %s", info)
                val fileSize = info.fileSize
                // Both ends are inclusive: a 20,000,000-byte file is accepted, while 20,000,001
                // bytes or a negative size only shows the too-big toast, uploads nothing and
                // leaves the dialog open.
                if (fileSize in 0..MAX_VIDEO_SIZE) {
                    val applicationContext = activity.applicationContext
                    val uploadRepository = UjetInternal.getCurrentUploadRepository(applicationContext)
                    // The display name is resolved from the originally picked URI, not from a temp
                    // copy, so the upload keeps the user's file name.
                    val fileName = uploadRepository.queryDisplayName(selectedVideoUri)
                    // The callback shows the preview on success and clears pending videos on
                    // failure.
                    presenter?.let { presenter ->
                        presenter.uploadRepository.addVideo(
                            info.filename, fileName, false, VideoSourcePresenterAddVideoCallback(presenter)
                        )
                    }
                } else {
                    Toast.makeText(activity, R.string.ujet_video_select_file_too_big_android, Toast.LENGTH_LONG)
                        .show()
                }
            }

            REQUEST_VIDEO_INTERNAL_CAMERA_V2 -> {
                presenter?.requestLanguage()
                if (resultCode == RESULT_OK) {
                    // The in-app camera result carries the recording as a URI whose path is used
                    // directly as a local file path.
                    val aux = data?.data
                    if (aux == null) {
                        handleSelectFailure()
                        Logger.warning("Recorded video data doesn't exist")
                        return
                    }

                    Logger.debug("Recorded video data: %s", aux)
                    val filePath = aux.path
                    if (filePath != null && filePath.isNotEmpty()) {
                        addRecordedVideo(File(filePath))
                    } else {
                        Logger.warning("Filename of recorded video is null")
                        handleSelectFailure()
                    }
                } else if (data != null && data.hasExtra("mcam_error")) {
                    val activity = this.activity ?: return

                    // Fall back to an external camera app
                    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    val message = if (intent.resolveActivity(activity.packageManager) != null) {
                        val outputDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                        var savedFile: File? = null
                        try {
                            // If the temp file cannot be created, savedFile stays null and the
                            // no-app toast is shown.
                            savedFile = File.createTempFile("ujet_video_", ".mp4", outputDir)
                        } catch (e: Exception) {
                            // Do nothing
                        }
                        if (savedFile != null) {
                            // getUriForFile needs a FileProvider declared under this authority
                            // with a path covering the Movies dir, otherwise it throws
                            // IllegalArgumentException.
                            val providerAuthority =
                                String.format("%s.ujet.fileprovider", activity.packageName)
                            val uriForFile =
                                FileProvider.getUriForFile(activity, providerAuthority, savedFile)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
                            cameraOutputUri = uriForFile
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                            // The size and duration extras reuse MAX_VIDEO_SIZE and
                            // MAX_DURATION_SECONDS, so an external recording is limited to 8
                            // seconds as well as 20,000,000 bytes.
                            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, MAX_VIDEO_SIZE)
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_DURATION_SECONDS)

                            // Each app that can handle the capture intent is granted read and
                            // write access to the output URI, because the intent itself carries no
                            // grant flags; the grants are revoked in the
                            // REQUEST_VIDEO_OPEN_CAMERA_APP branch.
                            for (resolveInfo in activity.packageManager.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )) {
                                activity.grantUriPermission(
                                    resolveInfo.activityInfo.packageName,
                                    uriForFile,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                            try {
                                startActivityForResult(intent, REQUEST_VIDEO_OPEN_CAMERA_APP)
                                // Returning here skips the toast below, which only the failure
                                // branches build.
                                return
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(activity, R.string.ujet_video_fail_to_open_camera_android, Toast.LENGTH_LONG)
                            }
                        } else {
                            Toast.makeText(activity, "No apps are available for taking a photo", Toast.LENGTH_LONG)
                        }
                    } else {
                        Toast.makeText(activity, "No apps are available for taking a photo", Toast.LENGTH_LONG)
                    }
                    // Every branch above that did not start the camera app yields a toast.
                    message.show()
                } else {
                    Logger.debug("Canceled recording a video")
                }
            }

            REQUEST_VIDEO_OPEN_CAMERA_APP -> {
                presenter?.requestLanguage()
                // Grants are revoked before the result is checked, so a cancelled or failed
                // recording does not leave camera apps with access.
                cameraOutputUri?.let { grantedUri ->
                    activity?.revokeUriPermission(
                        grantedUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                cameraOutputUri = null

                if (resultCode == RESULT_OK) {
                    val activity = this.activity ?: return

                    val aux = data?.data
                    if (data == null || aux == null) {
                        handleSelectFailure()
                        Logger.warning("Recorded video data doesn't exist")
                        return
                    }

                    // The returned URI's path is resolved under the app's external files root, and
                    // the canonical-path check below rejects a path such as ../../x that would
                    // land outside it.
                    val outputDir = activity.getExternalFilesDir(null)
                    if (outputDir != null) {
                        val filePath = aux.path
                        if (filePath == null || filePath.isEmpty()) {
                            Logger.warning("Filename of recorded video from external app is null")
                            handleSelectFailure()
                            return
                        }
                        val recordedFile = File(outputDir, filePath)
                        if (isInsideDirectory(recordedFile, outputDir)) {
                            addRecordedVideo(recordedFile)
                        } else {
                            Logger.warning("Recorded video from external app is outside of save directory")
                            handleSelectFailure()
                        }
                    } else {
                        Logger.warning("Can't get save directory path")
                        handleSelectFailure()
                    }
                    // Also revokes any grant on the returned URI; this runs after addRecordedVideo
                    // or the failure branches, but is skipped by the earlier returns.
                    activity.revokeUriPermission(
                        aux,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this.context ?: return

        // The presenter gets the current upload repository, the injected use-case handler and a
        // language chooser, and receives this fragment as its view.
        presenter = VideoSourcePresenter(
            UjetInternal.getCurrentUploadRepository(context),
            this,
            Injection.provideUseCaseHandler(),
            ChooseLanguage(Injection.provideLanguageChooser(context))
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = this.context
        // During an ongoing agent request the fixed video title is used; otherwise the VIDEO
        // pre-session hint if non-empty, else the default send-media string. With no presenter the
        // let yields null, so the default is used.
        val titleStr: String? = if (presenter != null && SmartActionManager.localRepository.isOngoingSmartActionAgentRequest) {
            context?.getString(R.string.ujet_video_title)
        } else {
            presenter?.let {
                SmartActionManager.getPreSessionActionHint(SmartActionType.VIDEO)
            }.takeIf {
                !it.isNullOrEmpty()
            } ?: context?.getString(R.string.ujet_in_app_ivr_call_send_media_video)
        }

        val builder = DialogBuilderImpl(
            this, ujetStyle
        ).setLayoutResId(
            R.layout.ujet_dialog_video_source
        ).setTitle(
            titleStr
        ).setHeight(
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).setGravity(Gravity.CENTER).setExitVisible(false)

        val builderWithSize =
            builder.applyScreenSizeToDialog(context).build()
        builderWithSize.let {
            val description: TextView = it.findViewById(R.id.description)
            // The description shows the VIDEO pre-session label and is hidden when there is no
            // presenter or the label is null or empty.
            val messageStr = presenter?.let {
                SmartActionManager.getPreSessionActionLabel(SmartActionType.VIDEO)
            }

            if (messageStr.isNullOrEmpty()) {
                description.visibility = View.GONE
            } else {
                description.visibility = View.VISIBLE
                UjetViewStyler.overrideTypeface(ujetStyle, description)
                UjetViewStyler.styleSecondaryText(ujetStyle, description)
                description.text = messageStr
            }
            it.findViewById<ImageView>(R.id.icon).setColorFilter(ujetStyle.colorPrimary)
            val selectLibrary = it.findViewById<FancyButton>(R.id.select_library)
            UjetViewStyler.stylePrimaryButton(ujetStyle, selectLibrary)
            selectLibrary.setOnClickListener { onSelectLibraryClick(it) }

            val takeVideo = it.findViewById<FancyButton>(R.id.take_video)
            UjetViewStyler.stylePrimaryButton(ujetStyle, takeVideo)
            takeVideo.setOnClickListener { onTakeVideoClick(it) }
            // In landscape the inner layout fills the dialog height and centers its children
            // vertically.
            if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
                val dialogLayoutLinearLayout =
                    it.findViewById<LinearLayout>(R.id.layout)
                dialogLayoutLinearLayout?.apply {
                    val params: ViewGroup.LayoutParams = layoutParams as ViewGroup.LayoutParams
                    params.apply {
                        height = MATCH_PARENT
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = params
                }
            }
            return it
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val activity = activity

        // Camera and audio permission request
        if (requestCode == 4) {
            // If permissions are still missing after the request, pending videos are cleared,
            // which closes the flow.
            activity?.let {
                if (!PermissionUtil.hasCameraAndAudioPermissions(it)) {
                    presenter?.clearPendingVideos()
                }
            }
        }
    }

    /**
     * Re-checks permissions each time the dialog resumes, including after returning from the
     * picker or a camera.
     */
    override fun onResume() {
        super.onResume()
        presenter?.checkPermission()
    }

    /**
     * Calls go through presenter.view, which is this fragment, and only while it reports isActive.
     */
    private fun onTakeVideoClick(v: View) {
        presenter?.let {
            if (it.view.isActive) {
                it.view.openCamera()
            }
        }
    }

    /**
     * Same guard as onTakeVideoClick, opening the picker instead.
     */
    private fun onSelectLibraryClick(v: View) {
        presenter?.let {
            if (it.view.isActive) {
                it.view.openVideoPicker()
            }
        }
    }

    /**
     * Prepares cacheDir/UjetMovies, chooses a recording profile and configures the in-app camera;
     * shows a toast and returns if either step fails.
     */
    override fun openCamera() {
        val activity = this.activity ?: return
        val cacheDir: File = activity.cacheDir
        val outputDir: File = File(cacheDir, "UjetMovies")
        // failed is true when no directory can be made: a regular file at that path is deleted and
        // replaced by a directory, and an existing directory is reused as is.
        val failed = if (outputDir.exists()) {
            if (!outputDir.isDirectory) {
                (!outputDir.delete() || !outputDir.mkdirs())
            } else {
                false
            }
        } else {
            !outputDir.mkdirs()
        }

        if (failed) {
            Toast.makeText(activity, "Can't create a directory to save a video", Toast.LENGTH_LONG).show()
            Logger.warning("Can't create a directory to save a video")
            return
        }

        // Profiles are tried in the order 720P, 480P, 1080P, then HIGH, and as a last resort the
        // first quality id from 0 to 8 the device supports; null means none matched.
        val profile = when {
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P) ->
                CamcorderProfile.get(CamcorderProfile.QUALITY_720P)
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P) ->
                CamcorderProfile.get(CamcorderProfile.QUALITY_480P)
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P) ->
                CamcorderProfile.get(CamcorderProfile.QUALITY_1080P)
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH) ->
                CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)
            else -> (0..8).firstOrNull { CamcorderProfile.hasProfile(it) }?.let { CamcorderProfile.get(it) }
        }

        if (profile == null) {
            Toast.makeText(activity, "There is no available Camcorder profile", Toast.LENGTH_LONG).show()
            Logger.warning("There is no available Camcorder profile")
            return
        }
        val videoWidth = profile.videoFrameWidth
        val videoHeight = profile.videoFrameHeight
        val camera = MaterialCamera(this)
        camera.c = true
        camera.d = false
        camera.e = outputDir.absolutePath
        camera.g = false
        camera.i = false
        camera.h = true
        camera.j = false
        camera.k = false
        camera.l = false
        camera.o = profile.videoFrameRate
        camera.s = profile.quality
        camera.p = videoHeight
        // Width-to-height ratio as a float, for example 1280 / 720f ≈ 1.78 for a 720P profile;
        // converting videoHeight first avoids integer division, which would give 1.
        camera.q = videoWidth / videoHeight.toFloat()
        camera.r = MAX_VIDEO_SIZE
        camera.n = true

        // This request code is the one handled by the REQUEST_VIDEO_INTERNAL_CAMERA_V2 branch of
        // onActivityResult.
        camera.a(REQUEST_VIDEO_INTERNAL_CAMERA_V2)
    }

    /**
     * Invoked by the presenter after pending videos are cleared: dismisses this dialog, then
     * clears the smart action for the activity.
     */
    override fun finishActivity3() {
        dismiss()
        activity?.let {
            SmartActionRouter.clearSmartAction(it)
        }
    }

    /**
     * Compares canonical paths, so .. segments and symlinks are resolved first. The separator is
     * appended to the base so that, for base /x/files, /x/files2/v.mp4 is not accepted as inside.
     * Any IOException while resolving counts as outside.
     */
    private fun isInsideDirectory(file: File, dir: File): Boolean {
        return try {
            val basePath = dir.canonicalPath
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Sends a missing or non-regular file to the shared failure path, then applies the same
     * inclusive size limit as picked videos before queueing the absolute path, passing true where
     * the library path passes false.
     */
    fun addRecordedVideo(recordedFile: File) {
        if (!recordedFile.isFile) {
            Logger.warning("The file of recorded file doesn't exists")
            handleSelectFailure()
            return
        }
        val activity = this.activity ?: return
        val filename = recordedFile.name
        Logger.debug("Recorded video name: %s", filename)

        val fileSize = recordedFile.length()
        if (fileSize in 0..MAX_VIDEO_SIZE) {
            presenter?.let { presenter ->
                presenter.uploadRepository.addVideo(
                    recordedFile.absolutePath, filename, true, VideoSourcePresenterAddVideoCallback(presenter)
                )
            }
        } else {
            Toast.makeText(activity, R.string.ujet_video_select_file_too_big_android, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * 20,000,000 bytes, checked inclusively for picked and recorded files and passed as the
         * size limit to both cameras.
         */
        private const val MAX_VIDEO_SIZE = 20000000L
        private const val MAX_DURATION_SECONDS = 8

        /**
         * Distinct request codes let onActivityResult tell the picker, the in-app camera and the
         * external camera app apart.
         */
        private const val REQUEST_VIDEO_LIBRARY = 12001
        private const val REQUEST_VIDEO_INTERNAL_CAMERA_V2 = 12002
        private const val REQUEST_VIDEO_OPEN_CAMERA_APP = 12003
    }
}
