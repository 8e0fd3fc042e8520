/*
 * Shows the captured screenshot in a dialog and lets the user retake or send it. onCreate builds a
 * presenter with the current upload repository, and onCreateDialog builds the dialog and wires the
 * buttons. Each onResume asks the presenter to capture or redisplay the bitmap, which the
 * presenter pushes back through showScreenshot and setScreenshotVisible. Send ignores repeat taps
 * through the presenter's sending flag. It queues the bitmap as a cached file when fewer than four
 * photos and screenshots are selected or pending, and otherwise notifies media results. The view
 * also finds call, chat or top fragments so the presenter can capture from their activity.
 */
package co.lorbemex.android.smartaction.ui.screenshot.preview

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.lorbemex.android.R
import co.lorbemex.android.app.call.inappivr.incall.InAppIvrCallDialogFragment
import co.lorbemex.android.app.call.incall.InCallFragment
import co.lorbemex.android.app.call.scheduled.call.ScheduledCallDialogFragment
import co.lorbemex.android.app.chat.ChatFragment
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilder
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

/**
 * A dialog for a screenshot preview.
 */
class ScreenshotPreviewDialogFragment : BaseDialogFragment(), ScreenshotPreviewContract.View {
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so later show and visibility calls do
     * nothing once the view is gone.
     */
    private var screenshotView: ImageView? = null

    /**
     * Stays null if there is no context in onCreate; the button handlers, onResume and
     * dismissDialog then do nothing.
     */
    private var presenter: ScreenshotPreviewPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (context ?: return).let {
            presenter = ScreenshotPreviewPresenter(
                    UjetInternal.getCurrentUploadRepository(it), this
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: DialogBuilder = DialogBuilderImpl(this, ujetStyle)
        builder.layoutResId = R.layout.ujet_dialog_screenshot_preview
        builder.title = builder.context.resources.getString(R.string.ujet_screenshot_title)
        builder.message = builder.context.resources.getString(R.string.ujet_screenshot_preview_description)
        val currentActivity = activity
        // With no activity the height is 0; otherwise it is the display height minus the dialog
        // top margin, for example 2000 px minus a 48 px margin gives 1952.
        builder.height = if (currentActivity == null)
            0
        else
            ((DesignUtil.getDisplayMetrics(currentActivity)
                    .heightPixels - resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_dialog_top_margin).toInt()) / 1.0f).toInt()
        builder.gravity = Gravity.CENTER

        val dialog = builder
                .setExitVisible(false)
                .applyScreenSizeToDialog(context)
                .build()

        // Init layout
        val retakeButton = dialog.findViewById<FancyButton>(R.id.retake)
        val retakeStyle = ujetStyle
        if (retakeButton != null) {
            UjetViewStyler.styleInvertedButton(retakeStyle, retakeButton)
        }
        // Retake finishes the host activity without releasing the presenter, then schedules the
        // return after DELAY_MILLIS.
        retakeButton.setOnClickListener {
            if (presenter != null) {
                if (presenter!!.view.isActive) {
                    presenter!!.view.finishActivity()
                }
                SmartActionManager.delayReturnToUjet(DELAY_MILLIS)
            }
        }
        val sendButton = dialog.findViewById<FancyButton>(R.id.send)
        val sendStyle = ujetStyle
        if (sendButton != null) {
            UjetViewStyler.stylePrimaryButton(sendStyle, sendButton)
        }
        sendButton.setOnClickListener {
            // Takes a local copy so the checks below work on one non-null presenter.
            val presenter = presenter ?: return@setOnClickListener
            if (presenter.sending) {
                Logger.debug("Already sent a screenshot")
                return@setOnClickListener
            }
            // The flag is set before any upload work and nothing in this handler resets it, so
            // only the first tap gets past the check above.
            presenter.sending = true
            val screenshot = presenter.screenshot
            // Without a bitmap the action ends with a "photo" result, and release closes the
            // dialog.
            if (screenshot == null) {
                Logger.warning("Can't send empty screenshot")
                SmartActionManager.reportActionResult("photo")
                presenter.release()
                return@setOnClickListener
            }
            // Without an upload repository the tap ends here, with nothing queued and nothing
            // notified.
            val uploadRepository = presenter.uploadRepository ?: return@setOnClickListener
            val statuses = listOf(MediaFile.Status.Selected, MediaFile.Status.Pending)
            // Reloads the stored files so the count below sees their latest statuses.
            uploadRepository.loadFromPreferences()
            // Fewer than 4 selected or pending photos and screenshots allows one more: 3 queued
            // adds it, 4 falls through to onScreenshotNotAdded.
            if (MAX_PHOTO_COUNT > uploadRepository.filesWithStatusesAndType(statuses, MediaFile.Type.Photo).size +
                    uploadRepository.filesWithStatusesAndType(statuses, MediaFile.Type.Screenshot).size) {
                // Save the screenshot to a temporary file and queue it for upload
                val mediaId = uploadRepository.nextId()
                // The temp file's name comes from the repository's photo prefix and the new media
                // id.
                val path = FileUtil.saveTempImage(
                        uploadRepository.appContext.cacheDir, UploadRepository.photoFilePrefix(mediaId), screenshot
                )
                // When the save succeeds, the file is converted and queued as a Screenshot and the
                // handler returns without notifying; a failed save or a reached limit falls
                // through to notifyMediaResults.
                if (path != null) {
                    uploadRepository.convertThumbnail(path, null, mediaId, MediaFile.Type.Screenshot, 1, false)
                    return@setOnClickListener
                }
            }
            SmartActionManager.notifyMediaResults()
        }

        // Kept for showScreenshot and setScreenshotVisible, which the presenter calls after a
        // capture.
        screenshotView = dialog.findViewById(R.id.screenshot)

        return dialog
    }

    override fun onDestroy() {
        // Unregister the media results listener
        presenter?.apply {
            // Clears the manager listener that captureOnResume set; this is skipped when no
            // presenter was created.
            SmartActionManager.mediaResultsListener = null
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        screenshotView = null
    }

    /**
     * Runs on every resume, so the presenter either redisplays a held bitmap or captures again
     * each time the dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        // Request capture
        presenter?.captureOnResume()
    }

    override fun finishActivity() {
        activity?.finish()
    }

    /**
     * The clear step is skipped when the fragment has no activity, but the dismiss always happens.
     */
    override fun closeScreenshotDialog() {
        // close the dialog
        dismiss()

        // Clear smart action
        activity?.applicationContext?.let {
            Injection.provideLocalRepository(it).clearOngoingSmartAction()
        }
    }

    override fun findCallFragment(): Fragment? {
        val fragments = parentFragmentManager.fragments
        // Returns the first fragment, in the parent manager's list order, that is an in-call,
        // chat, in-app IVR call or scheduled call fragment, or null if there is none.
        return fragments.filter {
            (it is InCallFragment) || (it is ChatFragment) || (it is InAppIvrCallDialogFragment) || (it is ScheduledCallDialogFragment)
        }.getOrNull(0)
    }

    override fun setScreenshotVisible(visible: Boolean) {
        screenshotView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override val topFragment: Fragment?
        get() = parentFragmentManager.fragments
                .let {
                    // The last fragment in the parent manager's list, or null when the list is
                    // empty.
                    if (it.size != 0) {
                        it[it.size - 1]
                    } else {
                        null
                    }
                }

    override fun showScreenshot(screenshot: Bitmap?) {
        // A null bitmap clears the image.
        screenshotView?.setImageBitmap(screenshot)
    }

    override fun dismissDialog() {
        // Reports "photo" and releases, which closes the dialog if it is active and recycles the
        // bitmap; nothing happens without a presenter.
        presenter?.apply {
            SmartActionManager.reportActionResult("photo")
            release()
        }
    }

    companion object {
        /**
         * Delay in milliseconds before returning after retake.
         */
        private const val DELAY_MILLIS: Long = 1000
        /**
         * Cap on selected plus pending photos and screenshots counted together.
         */
        private const val MAX_PHOTO_COUNT = 4
    }
}
