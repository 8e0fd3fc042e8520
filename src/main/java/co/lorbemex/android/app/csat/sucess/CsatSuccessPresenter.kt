/*
 * Closes the success dialog automatically 1500 ms after it resumes, but only when the skip button
 * is hidden. The one-shot Timer runs DismissTimerTask's logic on the timer's own thread. It then
 * cancels itself in finally, so the timer thread ends even if the task throws.
 */
package co.lorbemex.android.app.csat.sucess

import co.lorbemex.android.internal.Configuration
import java.util.Timer
import java.util.TimerTask

internal class CsatSuccessPresenter(
        val view: CsatSuccessContract.View,
        private val configuration: Configuration
) : CsatSuccessContract.Presenter {

    fun scheduleDismiss() {
        if (!configuration.showCsatSkipButton) {
            val timer = Timer()
            val dismissTask = DismissTimerTask(this)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        dismissTask.run()
                    } finally {
                        timer.cancel()
                    }
                }
            }, 1500)
        }
    }
}
