package co.lorbemex.android.smartaction.ui.screenshot.preview

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * Pairs the preview dialog's View with its Presenter.
 */
class ScreenshotPreviewContract {

    interface View : BaseView {
        fun showScreenshot(screenshot: Bitmap?)

        fun setScreenshotVisible(visible: Boolean)

        val topFragment: Fragment?

        /**
         * Find an attached call or chat fragment.
         *
         * @return The fragment, or null if there is none
         */
        fun findCallFragment(): Fragment?

        fun finishActivity()

        /**
         * Called from the presenter's release(), only while the view is active.
         */
        fun closeScreenshotDialog()
    }

    interface Presenter : BasePresenter {
        fun sendPendingScreenshots()
    }
}
