package co.lorbemex.android.app.call.phonenumber

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * Contract between the phone number screen and its presenter; the presenter checks view.isActive
 * before most calls.
 */
internal interface PhoneNumberInputContract {

    interface View : BaseView {

        /**
         * Show the calling code in the view
         *
         * @param callingCode the text to set;
         * in format '+X' where X is any number of digits like '+1' or '+977'
         */
        fun showCallingCode(callingCode: String)

        /**
         * When the full phone number of user is valid this function sets the view to a valid state
         */
        fun setNumberValid(valid: Boolean)

        /**
         * If the number is not in proper format, show proper error
         */
        fun showInvalidNumber()

        /**
         * Show the phone number in the view
         *
         * @param phoneNumber the number without calling code
         */
        fun setPhoneNumber(phoneNumber: String)

        /**
         * Show an example national number for the selected region in the view
         *
         * @param number national phone number without calling code
         */
        fun showNationalNumber(number: String)

        /**
         * Show the recording prompt if necessary
         */
        fun showRecordingPrompt() {}

        /**
         * Set the recording status the call setup will generate
         */
        fun setRecordingStatus(recStatus: String)

        /**
         * Show message on input validation
         * @param code
         * @param message input message
         */
        fun showInputError(code: Int, message: String?)

        /**
         * Opens the region (calling code) picker
         */
        fun showRegionPicker()

        /**
         * Shows a failed request to the user
         */
        fun showError(message: String)

        /**
         * Leaves the screen: back to the previous one, or out of the activity when it is the first
         */
        fun goBack()

        /**
         * The presenter passes true only when the selected menu's recording option is
         * "record_always". It passes false when the option is empty, is any other value, or the
         * menu failed to load.
         */
        fun setRecordingPermitted(permitted: Boolean)

        /**
         * Title and confirm text are optional. The presenter uses the message-only form when the
         * phone number is empty.
         */
        fun showRescheduleDialog(title: String? = null,
                                 message: String,
                                 confirmText: String? = null,
                                 onRescheduled: (() -> Unit)? = null)

        fun showRateDialog()

        fun showRateSubmitted()

        /**
         * Finishes the view
         */
        fun finish()

        /**
         * Shown for scheduled calls whose menu asks the user before recording, in place of
         * creating the call at once.
         */
        fun showScheduleConfirmation()

        /**
         * Shown from the reschedule callback after a scheduled time has already passed.
         */
        fun showScheduleConfirmed()
    }

    interface Presenter : BasePresenter {
        fun loadInitialData()
    }
}
