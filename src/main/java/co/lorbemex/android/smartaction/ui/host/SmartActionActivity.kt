/*
 * Hosts one SmartActionFragment for a single smart action. start() puts the communication type and
 * the action into intent extras, and onCreate reads them back and passes them into the fragment's
 * arguments. The back callback, the back key and up navigation share one rule: pop the fragment
 * back stack when it holds more than one entry, otherwise finish the activity. setupContent only
 * logs and shows an error when the web view is unavailable; it does not stop the screen from being
 * built.
 */
package co.lorbemex.android.smartaction.ui.host

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import co.lorbemex.android.R
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.extensions.registerOnBackPressedCallback
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.SmartAction

class SmartActionActivity : UjetBaseActivity() {

    private var communicationType: CommunicationType? = null
    private var smartAction: SmartAction? = null

    override fun setupContent() {
        val context = applicationContext
        if (WebViewUtil.isWebViewUnavailable(context)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ujet_activity_smart_action)

        // The status bar takes the primary color of the shared style before any content is added.
        window.statusBarColor = style.colorPrimary
        ActivityHelper.showOverLockScreen(this)

        val intent = intent
        // Each extra is read only when it is present. A missing extra leaves its field null, and
        // that null is passed on to the fragment.
        if (intent != null && intent.hasExtra("comm_type")) {
            communicationType = intent.getSerializableExtra("comm_type") as CommunicationType
        }

        if (intent != null && intent.hasExtra("smart_action")) {
            smartAction = intent.getSerializableExtra("smart_action") as SmartAction
        }

        val fm = supportFragmentManager
        val tag = "SmartActionFragment"
        // When the activity is recreated, the fragment manager restores the tagged fragment. This
        // check stops a second copy from being added on top of it.
        if (fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction()
                    .replace(R.id.fragment_container,
                             SmartActionFragment.newInstance(communicationType, smartAction),
                             tag)
                    .commit()
        }

        // A count of 2 pops back to 1, and a count of 1 finishes the activity, so the last
        // remaining entry is never popped.
        registerOnBackPressedCallback {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }

        Logger.debug("SmartActionActivity is created")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With repeatCount 0, holding the key down acts only once. Returning true consumes the
        // event so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        return true
    }

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK allows a start from a non-activity context.
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of stacking a
         * new one.
         */
        fun start(context: Context, type: CommunicationType, action: SmartAction) {
            val intent = Intent(context, SmartActionActivity::class.java).apply {
                putExtra("comm_type", type)
                putExtra("smart_action", action)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            context.startActivity(intent)
        }
    }
}
