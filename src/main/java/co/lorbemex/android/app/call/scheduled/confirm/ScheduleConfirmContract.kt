package co.lorbemex.android.app.call.scheduled.confirm

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import java.util.Date

/**
 * The schedule confirm screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface ScheduleConfirmContract {
    interface View : BaseView {
        fun finish()
        fun showConfirmation(scheduleTime: Date)
        fun closeActivity()
        fun openCsatScreen()
        fun openSurveyScreen()
    }

    interface Presenter : BasePresenter
}
