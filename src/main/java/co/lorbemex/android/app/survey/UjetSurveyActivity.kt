/*
 * Hosts the survey screen in its own task. start() launches it with the caller's extras nested
 * under one key, and onCreate reads them back along with the new_comm_state flag before placing
 * SurveyFragment in the container. Fragments call back through SurveyListener. Both exitSurvey and
 * closeSurvey close this task and then relaunch UjetActivity from the saved state.
 */
package co.lorbemex.android.app.survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.survey.rating.SurveyFragment
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.ui.R

class UjetSurveyActivity : UjetBaseActivity(), SurveyListener {

    /**
     * Read from the launching intent in onCreate; when true, leaving the survey starts
     * UjetActivity for a new communication.
     */
    private var newCommState = false
    // Activity extras to pass to UjetActivity
    private var activityExtras: Bundle? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is in effect when the content view
        // is inflated.
        setTheme(R.style.Theme_Ujet_Bridge_NoToolBar)
        super.onCreate(savedInstanceState)

        setContentView(co.lorbemex.android.R.layout.ujet_activity_survey)

        setupInsetsListener(co.lorbemex.android.R.id.root_view, co.lorbemex.android.R.id.toolbar)

        val toolbar = findViewById<Toolbar>(co.lorbemex.android.R.id.toolbar)
        toolbar.setBackgroundColor(style.colorPrimary)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.title = ""

        // Back presses are consumed and ignored while the survey is shown
        onBackPressedDispatcher.addCallback(this) {
        }
        // Get component state
        newCommState = intent?.getBooleanExtra("new_comm_state", false) ?: false
        activityExtras = intent?.extras?.getBundle("ujet_activity_extras")
        // SurveyFragment is placed only when this check passes, so fragments that the
        // FragmentManager restores after recreation are not swapped for a fresh one.
        if (FragmentHelper.hasNoUjetFragments(this)) {
            supportFragmentManager.beginTransaction()
                    .replace(co.lorbemex.android.R.id.fragment_container, SurveyFragment(), "SurveyFragment")
                    .commit()
        }

        Logger.debug("UjetSurveyActivity is created")
    }

    /**
     * Exit from active survey flow
     */
    override fun exitSurvey() {
        // closeTask runs first. When newCommState is true and extras were saved, both
        // startForNewComm and startFromBundle are then called, in that order.
        ActivityHelper.closeTask(this)
        if (newCommState) {
            // Restart to new comm state
            UjetActivity.startForNewComm(this)
        }
        // Restart to resume comm state
        activityExtras?.let { UjetActivity.startFromBundle(this, it) }
    }

    /**
     * Close survey activity
     */
    override fun closeSurvey() {
        // Performs the same steps as exitSurvey, so both listener callbacks end the survey in the
        // same way.
        ActivityHelper.closeTask(this)
        if (newCommState) {
            // Restart to new comm state
            UjetActivity.startForNewComm(this)
        }
        // Restart to resume comm state
        activityExtras?.let { UjetActivity.startFromBundle(this, it) }
    }

    override fun setupContent() {
        // This only warns and shows the WebView error; the activity keeps running either way.
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    companion object {

        /**
         * Starts the survey activity.
         *
         * @param activity From which you are starting this activity
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, UjetSurveyActivity::class.java)
            // REORDER_TO_FRONT brings an already running instance of this activity to the front
            // rather than creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            // Extras from current intent
            val extras = activity.intent.extras
            // The whole caller bundle is nested under one key. For example, a caller with extras
            // {a=1} yields ujet_activity_extras={a=1}, which onCreate unpacks into activityExtras.
            if (extras != null) {
                intent.putExtra("ujet_activity_extras", extras)
            }

            activity.startActivity(intent)
        }
    }
}
