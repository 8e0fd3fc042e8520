package co.lorbemex.android.app.csat.sucess

import co.lorbemex.android.internal.Configuration
import java.util.Timer

internal class CsatSuccessPresenter(
        val view: CsatSuccessContract.View,
        private val configuration: Configuration
) : CsatSuccessContract.Presenter {

    /**
     * Auto-finishes after 1500 ms, and only when no skip button is shown. Timer runs the task on
     * its own background thread.
     */
    fun scheduleDismiss() {
        if (!configuration.showCsatSkipButton) {
            val timer = Timer()
            timer.schedule(DismissTimerTask(this), 1500)
        }
    }
}
