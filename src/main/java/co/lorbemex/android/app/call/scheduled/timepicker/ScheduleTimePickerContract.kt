package co.lorbemex.android.app.call.scheduled.timepicker

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import java.util.Date

/**
 * The schedule time picker screen: what its presenter calls on the view, and what the view calls
 * on the presenter.
 */
interface ScheduleTimePickerContract {
    interface View : BaseView {
        fun finish()
        fun showLoading()
        fun showError()
        fun enableNextButton()
        fun showTimeSlots(timeSlots: Array<String>, position: Int)
        fun openSurveyScreen()
        fun goBack()
        fun openCsatScreen()
        fun showMenuUpdatedAlert()
        fun restartActivity()
        fun openPhoneNumberInput(scheduledDate: Date?)
    }

    interface Presenter : BasePresenter
}
