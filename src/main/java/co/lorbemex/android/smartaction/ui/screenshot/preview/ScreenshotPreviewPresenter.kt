/*
 * Captures a screenshot of the last tracked activity for the preview dialog and holds the bitmap
 * and the sending flag. It can also mark selected screenshots as pending and send them.
 * captureOnResume registers this presenter as the manager's media results listener and then reuses
 * a held bitmap or captures from UjetInternal.lastActivity. If there is no last activity, it falls
 * back to one capture 100 ms later from a call, chat or top fragment's activity. Failure paths
 * report a "photo" result and call release, which closes the dialog when active and recycles the
 * bitmap.
 */
package co.lorbemex.android.smartaction.ui.screenshot.preview

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import co.lorbemex.android.clean.presentation.psa.PsaPresenter
import co.lorbemex.android.common.util.BitmapUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.MediaResultsListener
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager

/**
 * uploadRepository may be null, in which case captureOnResume ends the action at once.
 */
internal class ScreenshotPreviewPresenter(
        val uploadRepository: UploadRepository?,
        val view: ScreenshotPreviewContract.View
) : ScreenshotPreviewContract.Presenter, MediaResultsListener {

    /**
     * Held across resumes so a later onResume shows it again instead of capturing; release
     * recycles it and sets it to null.
     */
    var screenshot: Bitmap? = null

    /**
     * Set by the dialog's send handler to ignore repeat taps; nothing in this class resets it.
     */
    var sending: Boolean = false

    fun captureOnResume() {
        // Checked before registering as listener, so ending the action here leaves no listener set
        // by this call.
        if (uploadRepository == null) {
            // No upload repository
            SmartActionManager.reportActionResult("photo")
            release()
            return
        }
        // Register as the media results listener
        SmartActionManager.mediaResultsListener = this
        val screenshot = screenshot
        if (screenshot != null) {
            if (view.isActive) {
                view.showScreenshot(screenshot)
                view.setScreenshotVisible(true)
            }
            return
        }
        // Hides the image until the capture callback shows the new bitmap.
        if (view.isActive) {
            view.setScreenshotVisible(false)
        }

        // Capture from the last activity, or else try again with a fragment after 100ms
        val currentActivity = UjetInternal.lastActivity
        if (currentActivity != null) {
            captureFromActivity(currentActivity)
        } else {
            retryCapture()
        }
    }

    private fun captureFromActivity(activity: Activity) {
        // The callback stores the bitmap even when the view is inactive, so a later resume can
        // show it without capturing again.
        BitmapUtil.captureActivity(activity, Handler(Looper.getMainLooper()), object : ScreenshotPreviewBitmapCallback {
            override fun onCaptured(bitmap: Bitmap) {
                screenshot = bitmap
                if (view.isActive) {
                    view.showScreenshot(bitmap)
                    view.setScreenshotVisible(true)
                }
            }

            // A failed capture ends the action with a "photo" result and releases.
            override fun onCaptureFailed() {
                SmartActionManager.reportActionResult("photo")
                release()
            }
        })
    }

    private fun retryCapture() {
        // Posts a single attempt; captureWithFragment schedules no further retry, so a second miss
        // stops there.
        MainLooper.postDelayed({
            captureWithFragment(this@ScreenshotPreviewPresenter)
        }, CAPTURE_RETRY_SHORT_DELAY_MILLIS)
    }

    /**
     * Does nothing without a repository or when no stored Screenshot is Selected. Otherwise each
     * Selected screenshot becomes Pending, the list is saved, sendMedia runs with the manager's
     * result callback, and release closes the dialog.
     */
    override fun sendPendingScreenshots() {
        val uploadRepository = uploadRepository ?: return
        val status = MediaFile.Status.Selected
        val type = MediaFile.Type.Screenshot
        uploadRepository.loadFromPreferences()
        if (uploadRepository.filesWithStatusAndType(status, type).isEmpty()) {
            Logger.debug("No screenshot to send")
            return
        }

        // Mark the selected screenshots as pending
        uploadRepository.loadFromPreferences()
        // Statuses are changed in place on the repository's files and then persisted by
        // saveToPreferences.
        for (file in uploadRepository.mediaFiles) {
            if (file.type == type && file.status == status) {
                file.status = MediaFile.Status.Pending
            }
        }
        uploadRepository.saveToPreferences()

        SmartActionResultsDelegate.sendMedia(
                type, false, SmartActionManager.smartActionResultCallback as PsaPresenter?
        )

        release()
    }

    fun release() {
        // Closing is skipped when the view is inactive, but the bitmap is still recycled; a second
        // call finds screenshot null and only re-checks the view.
        if (view.isActive) {
            view.closeScreenshotDialog()
        }

        screenshot?.recycle()
        screenshot = null
    }

    companion object {
        private const val CAPTURE_RETRY_SHORT_DELAY_MILLIS: Long = 100

        /**
         * Takes the presenter explicitly. If the view went inactive during the delay, it ends the
         * action. Otherwise it tries the call fragment, then the top fragment, and captures from
         * that fragment's activity only when the fragment is added.
         */
        private fun captureWithFragment(presenter: ScreenshotPreviewPresenter) {
            if (!presenter.view.isActive) {
                SmartActionManager.reportActionResult("photo")
                presenter.release()
                return
            }

            // Returns silently, with no result reported, when neither fragment nor its activity is
            // found.
            val fragment = presenter.view.findCallFragment() ?: presenter.view.topFragment ?: return
            val activity = fragment.activity ?: return
            if (!fragment.isAdded) {
                return
            }

            presenter.captureFromActivity(activity)
        }
    }
}
