package co.lorbemex.android.smartaction.ui.screenshot.confirm

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The dialog that asks before a screenshot is taken.
 */
interface ScreenshotConfirmContract {
    interface View : BaseView {
        fun finishActivity()

        fun closeScreenshotDialog(destroy: Boolean)

        fun dismissDialog()
    }

    interface Presenter : BasePresenter
}
