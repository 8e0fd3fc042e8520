/*
 * Shows a dialog previewing the chosen video before it is sent, with send, select-again and remove
 * actions. onCreate builds the presenter over the current upload repository. Each onResume asks it
 * to load the video, which calls back into showThumbnail or finishActivity3. Button handlers call
 * the presenter's discardVideos and then drive this fragment through presenter.view. The send path
 * marks the file Pending, sends the media and closes. View references live only between
 * onCreateDialog and onDestroyView.
 */
package co.lorbemex.android.smartaction.ui.video.preview

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.clean.presentation.psa.PsaPresenter
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.smartaction.ui.video.source.VideoSourceDialogFragment
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

/**
 * A [DialogFragment] implementation that displays a thumbnail of the video attachment the user
 * selected before sending and gives an option to remove
 */
class VideoPreviewDialogFragment : BaseDialogFragment(), VideoPreviewContract.View {

    /**
     * Stays null when there was no activity in onCreate, and every click handler then returns
     * early.
     */
    private var presenter: VideoPreviewPresenter? = null

    private var previewImage: ImageView? = null
    private var sendButton: FancyButton? = null
    private var cancelButton: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity
        // The upload repository lookup needs the activity, so without one the dialog closes at
        // once.
        if (activity == null) {
            dismiss()
            return
        }

        presenter = VideoPreviewPresenter(UjetInternal.getCurrentUploadRepository(activity), this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilderImpl(this, ujetStyle)
        val activity = activity
        // Height is the display height minus the top-margin dimension; dividing by 1f leaves it
        // unchanged. For example, 2000px minus 100px gives 1900. Without an activity the height is
        // 0.
        builder.setLayout(R.layout.ujet_dialog_video_preview)
                .setTitle(builder.context.resources.getString(R.string.ujet_video_title))
                .setMessage(builder.context.resources.getString(R.string.ujet_video_preview_description))
                .setHeight(if (activity == null) 0 else ((DesignUtil.getDisplayMetrics(activity).heightPixels - resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_dialog_top_margin).toInt()) / 1f).toInt())
                .setGravity(Gravity.CENTER)
        // The exit control is hidden, so the dialog is closed only through its own buttons.
        val dialog = builder.setExitVisible(false).applyScreenSizeToDialog(context).build()

        cancelButton = dialog.findViewById<ImageButton>(R.id.cancel_button)?.apply {
            contentDescription = getString(R.string.ujet_email_attachments_remove_alert_message)
            if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)) {
                val params = layoutParams as MarginLayoutParams
                params.topMargin = 0
                layoutParams = params
            }
            // Removing the video hides the preview and the remove button through an empty
            // thumbnail, then turns the send button into a cancel button.
            setOnClickListener {
                val v = presenter ?: return@setOnClickListener
                v.discardVideos()
                if (v.view.isActive()) {
                    v.view.showThumbnail(null, null)
                    v.view.showCancelButton()
                }
            }
        }


        previewImage = dialog.findViewById(R.id.video_preview)

        val selectAgainButton = dialog.findViewById<FancyButton>(R.id.select_again)
        selectAgainButton?.let { UjetViewStyler.styleInvertedButton(ujetStyle, it) }
        // Select-again discards the current videos before swapping this dialog for the video
        // source dialog.
        selectAgainButton.setOnClickListener {
            val v = presenter ?: return@setOnClickListener
            v.discardVideos()
            if (v.view.isActive()) {
                v.view.showVideoSourceDialog()
            }
        }

        sendButton = dialog.findViewById<FancyButton>(R.id.send)
        sendButton?.let { UjetViewStyler.stylePrimaryButton(ujetStyle, it) }
        sendButton?.setOnClickListener {
            val v = presenter ?: return@setOnClickListener

                // Only a non-null selected file is marked Pending, and the change is made between
                // the repository's beginUpdate and endUpdate calls.
                v.uploadRepository?.let { repository ->
                    val files = listOfNotNull(v.selectedFile)
                    val status = MediaFile.Status.Pending
                    repository.beginUpdate()
                    for (file in files) {
                        file.status = status
                    }
                    repository.endUpdate()
                }

                val callback = SmartActionManager.smartActionResultCallback as PsaPresenter?
                SmartActionResultsDelegate.sendMedia(MediaFile.Type.Video, false, callback)
                // Closes the dialog and clears the smart action after the media has been handed
                // off.
                if (v.view.isActive()) {
                    v.view.finishActivity3()
                }
        }

        val context = dialog.context
        // Adds a 10dp bottom margin to the container when large text is on in landscape.
        if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)
                && Degrees.isLandscape(Degrees.getDisplayRotation(getContext()))) {
            val saParentLayout = dialog.findViewById<RelativeLayout>(R.id.video_preview_container)
            val params = saParentLayout.layoutParams as MarginLayoutParams
            params.bottomMargin = DesignUtil.dpToPx(saParentLayout.context, 10).toInt()
            saParentLayout.layoutParams = params
        }

        return dialog;
    }

    /**
     * Dropping the views lets later presenter callbacks become no-ops through the safe calls,
     * instead of touching destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        previewImage = null
        sendButton = null
        cancelButton = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so on return the dialog reloads the video or closes if none is
        // left.
        presenter?.loadSelectedVideo()
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            val cancelButton = cancelButton
            if (cancelButton != null) {
                // In landscape, margins are zeroed and the remove button is anchored to the
                // preview's end edge instead of the parent's end. The cast assumes its parent is a
                // RelativeLayout.
                val cancelParams = cancelButton.layoutParams as MarginLayoutParams
                cancelParams.topMargin = 0
                cancelParams.rightMargin = 0
                cancelButton.layoutParams = cancelParams

                val lParams = cancelButton.layoutParams as RelativeLayout.LayoutParams
                lParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                lParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lParams.addRule(RelativeLayout.ALIGN_END, R.id.video_preview)
                cancelButton.layoutParams = lParams
            }

            previewImage?.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    @Override
    override fun showVideoSourceDialog() {
        // The fragment manager is read before dismissing. State loss is allowed, so the swap still
        // happens after the state has been saved, as long as this fragment is added.
        val transaction = VideoSourceDialogFragment()
        val fragmentManager: FragmentManager? = fragmentManager
        if (isAdded && fragmentManager != null) {
            dismissAllowingStateLoss()
            fragmentManager.beginTransaction()
                    .add(transaction, "VideoSourceDialogFragment")
                    .commitAllowingStateLoss()
        }
    }


    /**
     * Reports the "video" action result, drops the videos, notifies the result callbacks and
     * closes.
     */
    override fun dismissDialog() {
        val v = presenter ?: return
            SmartActionManager.reportActionResult("video")
            v.discardVideos()
            SmartActionManager.notifyResultCallbacks()
            if (v.view.isActive()) {
                v.view.finishActivity3()
            }
    }

    @Override
    override fun showCancelButton() {
        val context = activity
        context?.let {
            // Gives the send button the same handling as dismissDialog; this is skipped when the
            // fragment has no activity.
            sendButton?.text = context.getString(R.string.ujet_common_cancel)
            sendButton?.setOnClickListener {
                val v = presenter ?: return@setOnClickListener

                    SmartActionManager.reportActionResult("video")
                    v.discardVideos()
                    SmartActionManager.notifyResultCallbacks()
                    if (v.view.isActive()) {
                        v.view.finishActivity3()
                    }
            }
        }
    }

    @Override
    override fun finishActivity3() {
        // The smart action is cleared only if an activity is still attached after dismissing.
        dismiss()
        val activity: FragmentActivity = activity ?: return
        SmartActionRouter.clearSmartAction(activity)
    }

    @Override
    override fun showThumbnail(thumbnail: String?, description: String?) {
        if (!thumbnail.isNullOrEmpty()) {
            cancelButton?.visibility = View.VISIBLE
            previewImage?.visibility = View.VISIBLE
            previewImage?.contentDescription = description
            previewImage?.setImageDrawable(BitmapDrawable(resources, thumbnail))
        } else {
            cancelButton?.visibility = View.GONE
            previewImage?.visibility = View.GONE
        }

    }

}
