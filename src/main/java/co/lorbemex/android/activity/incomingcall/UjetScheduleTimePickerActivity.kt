/*
 * Hosts the schedule time picker screen: start launches it with an optional deflection type extra,
 * and onCreate styles the toolbar and status bar, then adds the picker fragment once, copying that
 * extra into the fragment's arguments under the same key. Leaving through finish, the exit menu
 * item or the home button all goes through ActivityHelper.closeTask. The home arrow's visibility
 * follows the fragment back stack through a listener that is registered in onCreate and removed in
 * onDestroy.
 */
package co.lorbemex.android.activity.incomingcall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import co.lorbemex.android.R
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.call.scheduled.timepicker.ScheduleTimePickerFragment
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.libs.logger.Logger
import java.util.Locale

/**
 * This activity is shown during call deflection and hosts the schedule time picker,
 * passing the deflection type on to the picker fragment.
 */
class UjetScheduleTimePickerActivity : UjetBaseActivity(), FragmentManager.OnBackStackChangedListener {

    companion object {
        fun start(context: Context, deflectionType: String?) {
            val intent = Intent(context, UjetScheduleTimePickerActivity::class.java)
            intent.putExtra(
                "schedule_call_deflection_type",
                deflectionType
            )
            // NEW_TASK lets start be called with a non-activity context; REORDER_TO_FRONT brings
            // an already running instance to the top instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }

    /**
     * Replaces the default finish entirely, so any code path that finishes this activity closes
     * the task through ActivityHelper instead.
     */
    override fun finish() {
        ActivityHelper.closeTask(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ujet_activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(style.colorPrimary)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            val title =
                getString(R.string.ujet_common_support).uppercase(Locale.getDefault())
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
        }
        window.statusBarColor = style.colorPrimary

        // After a configuration change the fragment manager restores the tagged fragment itself,
        // so a new one is only built when none exists; without this check a fresh picker would
        // replace the restored one and lose its state.
        if (supportFragmentManager.findFragmentByTag("ScheduleTimePickerFragment") == null) {
            var deflectionType: String? = null
            intent?.let { intent ->
                intent.extras?.let { bundle ->
                    deflectionType =
                        bundle.getString("schedule_call_deflection_type")

                }
            }
            // Instantiate schedule time picker fragment
            val fragment = ScheduleTimePickerFragment()
            fragment.arguments = Bundle().apply {
                putString("schedule_call_deflection_type", deflectionType)
            }
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    fragment, "ScheduleTimePickerFragment"
                )
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun setupContent() {
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    /**
     * Shows the up arrow only while the back stack holds entries: for example, one pushed entry
     * shows it and popping back to zero hides it.
     */
    override fun onBackStackChanged() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)
        }
    }

    override fun onDestroy() {
        supportFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.ujet_menu_item_exit, android.R.id.home -> {
                ActivityHelper.closeTask(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
