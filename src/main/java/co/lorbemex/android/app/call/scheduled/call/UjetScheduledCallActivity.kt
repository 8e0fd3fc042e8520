/*
 * Hosts the scheduled-call dialog and shows it only when no fragments are present, so a recreated
 * activity does not add a second dialog. When the dialog reports it is finished, the activity
 * finishes and relaunches the main flow from the saved extras.
 */
package co.lorbemex.android.app.call.scheduled.call

import android.os.Bundle
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.libs.logger.Logger

internal class UjetScheduledCallActivity : UjetBaseActivity(),
        ScheduledCallDialogFragment.OnScheduledCallListener {

    /**
     * Null when the launch intent carried no bundle; finishing then skips the relaunch.
     */
    private var activityExtras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityExtras = intent.extras?.getBundle("ujet_activity_extras")
        if (FragmentHelper.hasNoUjetFragments(this)) {
            ScheduledCallDialogFragment().show(supportFragmentManager, "ScheduledCallDialogFragment")
        }
    }

    override fun onScheduledCallFinished() {
        finish()
        activityExtras?.let {
            UjetActivity.startFromBundle(this, it)
        }
    }

    /**
     * Only warns and shows an error; the activity keeps running.
     */
    override fun setupContent() {
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    companion object
}
