package co.lorbemex.android.smartaction.ui.photo.selected

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

class PhotoSelectedContract {

    /**
     * onSelectionDone(true) also clears the smart action screen. onSelectionDone(false) only
     * dismisses the dialog, as when the user goes on to add more photos.
     */
    interface View : BaseView {

        /**
         * Update data set about photos
         */
        fun notifyDataChanged()

        /**
         * User can add more photo or not
         */
        fun setAddMoreEnabled(enabled: Boolean)

        /**
         * User complete selecting photo
         * @param shouldCloseScreen should reset or not
         */
        fun onSelectionDone(shouldCloseScreen: Boolean)

        /**
         * Update cancel send button
         */
        fun updateSendButton(hasSelected: Boolean)

        /**
         * Show dialog asking user to take photo or select from gallery
         */
        fun showPhotoSourceDialog()
    }

    /**
     * Adds no members beyond BasePresenter.
     */
    interface Presenter : BasePresenter
}
