/*
 * Runs the CSAT rating screen and hands control back to UjetActivity once the rating dialog
 * finishes. launch starts this activity in a new task and passes the caller's intent extras under
 * "ujet_activity_extras". onCreate reads those extras and the "new_comm_state" flag, then shows
 * CsatRatingDialogFragment only when FragmentHelper.hasNoUjetFragments reports none. The dialog
 * calls back through OnCsatRatingListener on skip or submit, and both paths close this task. They
 * then restart UjetActivity for a new communication when the flag is set, and from the saved
 * extras when they exist.
 */
package co.lorbemex.android.app.csat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.csat.rating.CsatRatingDialogFragment
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.libs.logger.Logger

/**
 * User input the rating data for session.
 */
class UjetCsatActivity : UjetBaseActivity(), OnCsatRatingListener {

    /**
     * Extras of the intent that launched the caller, or null when that intent carried none.
     */
    private var activityExtras: Bundle? = null
    /**
     * Defaults to false when the intent or the extra is missing.
     */
    private var newCommState: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        newCommState = intent?.getBooleanExtra(
            "new_comm_state",
            false
        ) ?: false

        activityExtras =
            if ((intent?.extras) != null) intent?.extras?.getBundle("ujet_activity_extras") else null

        if (FragmentHelper.hasNoUjetFragments(this)) {
            CsatRatingDialogFragment().show(supportFragmentManager, "CsatRatingDialogFragment")
        }
    }

    override fun setupContent() {
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    /**
     * Skip and submit act the same. When the flag is set and extras exist, both startForNewComm
     * and startFromBundle run, one after the other.
     */
    override fun returnToUjetFromSkip() {
        ActivityHelper.closeTask(this)

        if (newCommState) {
            UjetActivity.startForNewComm(this)
        }

        activityExtras?.let { UjetActivity.startFromBundle(this, it) }
    }

    override fun returnToUjetFromSubmit() {
        ActivityHelper.closeTask(this)

        if (newCommState) {
            UjetActivity.startForNewComm(this)
        }

        activityExtras?.let { UjetActivity.startFromBundle(this, it) }
    }

    companion object {

        private const val DEFAULT_VALUE = 0

        fun launch(activity: Activity) {
            val intent = Intent(activity, UjetCsatActivity::class.java)
            // NEW_TASK is needed because closeTask later ends this task before UjetActivity is
            // restarted.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            // Passing back the extras of the calling activity's intent
            val bundle = activity.intent.extras
            // The whole extras bundle is nested under one key, so onCreate can pass it unchanged
            // to UjetActivity.startFromBundle.
            bundle?.let { intent.putExtra("ujet_activity_extras", it) }

            activity.startActivity(intent)
        }
    }
}
