/*
 * Shows each call dialog on a host activity from the fixture, drives its views directly and checks
 * the result. That result may be the text the dialog shows, a fragment result it posts, a session
 * status on the local server, or the host activity finishing. Tests that need stored state set
 * LocalRepository's call or language before showing the dialog. The scheduled-call test instead
 * builds UjetScheduledCallActivity, which adds its own dialog.
 */
package co.lorbemex.android.app.call

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.call.inappivr.incall.InAppIvrCallDialogFragment
import co.lorbemex.android.app.call.incall.CallInterruptedDialogFragment
import co.lorbemex.android.app.call.scheduled.call.UjetScheduledCallActivity
import co.lorbemex.android.app.call.regionCode.Country
import co.lorbemex.android.app.call.regionCode.RegionCodeDialogFragment
import co.lorbemex.android.app.call.scheduled.confirm.ScheduleConfirmDialogFragment
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.TimeUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Call
import localserver.SupportState
import org.robolectric.Robolectric
import co.lorbemex.android.internal.Configuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The call screens' dialogs: the scheduled-call confirmation, the country code picker, the interrupted call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class CallDialogsTest {

    /**
     * Helper for dialogs that need no fragment result listener: it shows the dialog on a fresh
     * host activity and returns that activity.
     */
    private fun show(dialog: DialogFragment): FragmentActivity {
        val activity = SupportSdkFixture.host()
        dialog.show(activity.supportFragmentManager, "dialog")
        // show commits its transaction on the main looper, so idling it creates the dialog before
        // requireDialog is called.
        shadowOf(activity.mainLooper).idle()
        return activity
    }

    @Test
    fun scheduleConfirm_showsTheStoredCallTime_nextClosesTheScreen() {
        val app = SupportSdkFixture.init()
        LocalRepository.getInstance(app, Configuration.getInstance()).call =
            Call().apply { scheduledAt = "2026-12-20T10:30:00Z" }
        val dialog = ScheduleConfirmDialogFragment()
        val activity = show(dialog)

        // The expected text is formatted with the same TimeUtil calls and the activity's locale,
        // so the check does not depend on the machine's time zone or locale.
        val time = TimeUtil.formatTime(TimeUtil.parseTime("2026-12-20T10:30:00Z")!!, LocaleUtil.getLocale(activity))
        val description = dialog.requireDialog().findViewById<TextView>(R.id.description)!!
        assertTrue(description.text.toString(), description.text.toString().contains(time))
        dialog.requireDialog().findViewById<View>(R.id.next_button)!!.performClick()

        // Next finishes the host activity, not only the dialog.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun regionCode_filtersByName_andReturnsThePickedRegion() {
        val app = SupportSdkFixture.init()
        // The entry screen stores the end user's language before any call screen opens.
        LocalRepository.getInstance(app, Configuration.getInstance()).setUserPreferredLanguage("en")
        val dialog = RegionCodeDialogFragment().apply {
            // The dialog posts its result under args_request_key and returns args_request_code as
            // request_code.
            arguments = Bundle().apply {
                putString("args_request_key", "key")
                putInt("args_request_code", 3)
            }
        }
        val results = mutableListOf<Bundle>()
        val activity = SupportSdkFixture.host()
        // Registered before the dialog is shown, with the activity as lifecycle owner, so a result
        // posted later reaches this list.
        activity.supportFragmentManager.setFragmentResultListener("key", activity) { _, bundle -> results += bundle }
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(activity.mainLooper).idle()

        // The search text filters countries by name; "New Zeal" leaves a single entry, with region
        // code NZ.
        dialog.requireDialog().findViewById<EditText>(R.id.country_search)!!.setText("New Zeal")
        val list = dialog.requireDialog().findViewById<ListView>(R.id.country_list_view)!!
        assertEquals(1, list.adapter.count)
        assertEquals("NZ", (list.adapter.getItem(0) as Country).regionCode)
        // A null view and id 0 are passed; the pick is made by position 0.
        list.performItemClick(null, 0, 0)
        // Runs anything the click posted to the main looper before the results are read.
        shadowOf(activity.mainLooper).idle()

        assertEquals("NZ", results.single().getString("region_code"))
        assertEquals(3, results.single().getInt("request_code"))
    }

    @Test
    fun callInterrupted_namesTheMenu_andCloseFinishesTheScreen() {
        SupportSdkFixture.init()
        val dialog = CallInterruptedDialogFragment().apply {
            // The menu name given as message must appear in the dialog's text.
            message = "Billing"
            menuId = 12
        }
        val activity = show(dialog)

        val message = dialog.requireDialog().findViewById<TextView>(R.id.message)!!
        assertTrue(message.text.toString(), message.text.toString().contains("Billing"))
        // second_button is the close action, and it finishes the host activity.
        dialog.requireDialog().findViewById<View>(R.id.second_button)!!.performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun scheduledCall_cancelTellsTheServer() {
        val app = SupportSdkFixture.init()
        // Session 77 on menu 1 in the state scheduled, with a null language.
        val session = SupportState.Session(77, "call", 1, "scheduled", null, "scheduled")
        SupportSdkFixture.server.state.support.sessions += session
        // The stored call's id 77 is the same as the session's, so a cancel on the screen acts on
        // this session.
        LocalRepository.getInstance(app, Configuration.getInstance()).call = Call().apply { id = 77 }
        val activity = Robolectric.buildActivity(UjetScheduledCallActivity::class.java).setup().get()
        // The activity adds ScheduledCallDialogFragment during setup, so the dialog is found by
        // its tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ScheduledCallDialogFragment") as DialogFragment

        // buttonNagative is the dialog's cancel button.
        dialog.requireDialog().findViewById<View>(R.id.buttonNagative)!!.performClick()
        // The cancel request completes after the click; once the session has left scheduled, it
        // must read failed.
        SupportSdkFixture.awaitUntil { session.status != "scheduled" }

        assertEquals("failed", session.status)
    }

    @Test
    fun inAppIvrCall_titleNamesTheCompany_exitClosesTheScreen() {
        val app = SupportSdkFixture.init()
        // The IVR call service the dialog binds to (a binder of no SDK service: no call state comes back).
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, co.lorbemex.android.service.UjetInAppIvrCallService::class.java), android.os.Binder())
        val dialog = InAppIvrCallDialogFragment()
        val activity = show(dialog)

        val title = dialog.requireDialog().findViewById<TextView>(R.id.titleTextView)!!
        // Only the "[TEST]" prefix of the title is checked.
        assertTrue(title.text.toString(), title.text.toString().startsWith("[TEST]"))
        // Exit finishes the host activity.
        dialog.requireDialog().findViewById<View>(R.id.exit)!!.performClick()

        assertTrue(activity.isFinishing)
    }
}
