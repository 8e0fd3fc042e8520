package co.lorbemex.android.smartaction.ui.text

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * Pairs the text request dialog's view operations with the presenter type used to drive them.
 */
class TextRequestContract {

    interface View : BaseView {

        /**
         * Set state of "send" button.
         * @param enabled `true` if button should be enabled, `false` otherwise
         */
        fun setSendEnabled(enabled: Boolean)

        /**
         * Show text length warning
         * @param length current length indication
         */
        fun showLengthWarning(length: Int)

        /**
         * Hide warning message.
         */
        fun hideWarning()

        /**
         * Dismiss text request dialog.
         */
        fun finish()

        /**
         * Set text in the input field
         * @param text desired text for input field
         */
        fun setInputText(text: String)
    }

    /**
     * Adds no members beyond BasePresenter; input state and prefill logic live in the implementing
     * presenter.
     */
    interface Presenter : BasePresenter
}
