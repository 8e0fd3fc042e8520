package co.lorbemex.android.app.call.scheduled.call

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The scheduled call screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface ScheduledCallContract {
    interface View : BaseView {
        fun finish()
        fun onScheduledCallFinished()
        fun onCallConnected()
        fun openTimePicker()
        fun requestRecordingPermission()
        fun showButtons()
        fun showDescription(description: String)
    }

    interface Presenter : BasePresenter
}
