/*
 * Closes the host activity through the view, and skips the call when the view is no longer active.
 */
package co.lorbemex.android.app.csat.sucess

import java.util.TimerTask

internal class DismissTimerTask(private val presenter: CsatSuccessPresenter) :
        TimerTask() {

    override fun run() {
        if (presenter.view.isActive) {
            presenter.view.finishActivity()
        }
    }
}
