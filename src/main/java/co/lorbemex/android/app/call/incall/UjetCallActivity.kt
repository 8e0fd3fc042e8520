/*
 * Hosts the in-call screen. Error details from the launching intent are read into three fields and
 * passed to InCallFragment as arguments. A later intent either replaces that fragment with a fresh
 * one or, when it carries a menu id, shows the call-interrupted dialog instead. Back navigation is
 * handled in two places. The dispatcher callback pops or finishes. onKeyDown first offers the back
 * key to the email, phone number and schedule time picker fragments through their presenters, and
 * only then falls back to the back stack.
 */
package co.lorbemex.android.app.call.incall

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat

import co.lorbemex.android.R
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputFragment
import co.lorbemex.android.app.call.scheduled.timepicker.ScheduleTimePickerFragment
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.clean.presentation.email.EmailFragment
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.constant.CallCreateType
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

/**
 * Main activity that hosts the in call fragment.
 */
public class UjetCallActivity : UjetBaseActivity() {

    /**
     * True only for a 409 conflict that has a non-empty message. parseErrorExtras writes these
     * three fields only when the matching extras exist, so values from an earlier intent stay in
     * place when a new intent lacks them.
     */
    private var errorType: Boolean = false
    private var errorMessage: String? = null
    private var errorReason: String? = null

    companion object {
        const val INITIAL_FLAG = 0
    }

    // Extract the error from the params. If the error code is 409 and a message is given, it is a
    // conflict message stored in errorMessage. Otherwise, the default connect failure string is used.
    private fun parseErrorExtras(intent: Intent?) {
        var errorCode = 0

        if (intent?.hasExtra("error_reason") == true) {
            errorReason = intent.getStringExtra("error_reason")
        }

        if (intent?.hasExtra("error_code") == true) {
            errorCode = intent.getIntExtra("error_code", 0)
            var message: String? = null
            if (intent.hasExtra("error_message")) {
                message = intent.getStringExtra("error_message")
            }

            // if response code is 409 and has error message, then it should be a conflict message
            if (errorCode == HttpURLConnection.HTTP_CONFLICT && !message.isNullOrEmpty()) {
                errorType = true
            } else {
                errorType = false
                message = getString(R.string.ujet_error_call_connect_fail_android)
            }
            errorMessage = message
        }
    }

    /**
     * When the web view is unavailable, this only logs and shows an error; setup is not stopped.
     */
    public override fun setupContent() {
        // In case of the webview is disabled
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ujet_activity_in_call)

        // The content is drawn edge to edge, with the insets listener on scroll_view keeping it
        // clear of the system bars.
        enableEdgeToEdge()
        setupInsetsListener(R.id.scroll_view, isEdgeToEdge = true)

        // Status bar icons are set to their light variant.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        //We need to handle back press ourselves
        onBackPressedDispatcher.addCallback(this) {
            // The bottom back stack entry is never popped; with one entry or none, the activity
            // finishes instead.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }

        ActivityHelper.showOverLockScreen(this)
        parseErrorExtras(intent)

        // A fragment restored with the activity already carries this tag, so the check keeps
        // recreation from adding a second InCallFragment.
        if (supportFragmentManager.findFragmentByTag("InCallFragment") == null) {
            val ft = supportFragmentManager.beginTransaction()
            val inCallFragment = InCallFragment()
            inCallFragment.arguments = Bundle().apply {
                putString("error_reason", errorReason)
                putString("error_message", errorMessage)
                putBoolean("error_type", errorType)
            }
            ft.add(
                R.id.fragment_container,
                inCallFragment,
                "InCallFragment"
            ).commit()
        }

        Logger.debug("UjetCallActivity is created")
    }

    @Suppress("DEPRECATION")
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Fragments that manage their own back navigation get the back key first
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val emailFragment = supportFragmentManager.findFragmentByTag("EmailFragment")
            val scheduleTimePickerFragment = supportFragmentManager.findFragmentByTag("ScheduleTimePickerFragment")
            val phoneNumberFragment = supportFragmentManager.findFragmentByTag("PhoneNumberInputFragment")
            if (emailFragment is EmailFragment) {
                emailFragment.presenter?.handleBack()
            } else if (phoneNumberFragment is PhoneNumberInputFragment) {
                phoneNumberFragment.presenter?.let { presenter ->
                    if (presenter.view.isActive()) {
                        presenter.view.goBack()
                        AccessibilityUtil.isBackButtonClicked = true
                    }
                    // For an in-app IVR call the presenter's onBackPressed runs as well, after any
                    // goBack.
                    if (presenter.callCreateType == CallCreateType.InAppIvrCall) {
                        presenter.onBackPressed()
                    }
                }
            } else if (scheduleTimePickerFragment is ScheduleTimePickerFragment) {
                scheduleTimePickerFragment.presenter?.let { presenter ->
                    if (presenter.view.isActive()) {
                        presenter.view.goBack()
                    }
                    // Unlike the phone number branch, onBackPressed runs whether or not the view
                    // is active.
                    presenter.onBackPressed()
                }
            } else if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }

            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Logger.info("Started the call activity with new intent")

        // One transaction both removes the old InCallFragment and adds its replacement or the
        // dialog, so the swap is applied together.
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("InCallFragment")?.let {
            ft.remove(it)
        }

        // Without a menu id, error extras are parsed again and a fresh InCallFragment is added;
        // otherwise the interrupted dialog is shown.
        if (!intent.hasExtra("ujet_menu_id")) {
            parseErrorExtras(intent)
            val inCallFragment = InCallFragment()
            inCallFragment.arguments = Bundle().apply {
                putString("error_reason", errorReason)
                putString("error_message", errorMessage)
                putBoolean("error_type", errorType)
            }
            ft.add(
                R.id.fragment_container,
                inCallFragment,
                "InCallFragment"
            ).commit()
        } else {
            val fragment = CallInterruptedDialogFragment()
            // Missing extras give an empty message and menu id 0. Since 0 is non-null, the
            // dialog's first button would still restart the call with menu id 0.
            fragment.message = intent.extras?.getString("ujet_message_extra") ?: ""
            fragment.menuId = intent.extras?.getInt("ujet_menu_id") ?: 0
            // DialogFragment.show with a transaction adds the dialog and commits, which also
            // commits the removal above.
            fragment.show(ft, "CallInterruptedDialogFragment")
        }
    }
}
