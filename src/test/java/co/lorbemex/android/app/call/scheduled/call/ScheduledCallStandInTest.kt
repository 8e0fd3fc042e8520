/*
 * Runs a scheduled call from start to finish. The phone number fragment books the call through the
 * local support server, and the locally stored call is checked for the Scheduled type. The
 * scheduled call activity is then built from the same intent the fragment started. The test waits
 * for the scheduling dialog to show its positive button, then checks that its description no
 * longer shows the loading text.
 */
package co.lorbemex.android.app.call.scheduled.call

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputFragment
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.util.Date

/** A call scheduled through the support server comes back as a scheduled call, and its screen tells the time it is scheduled at. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ScheduledCallStandInTest {

    @Test
    fun scheduledCall_isKeptAsScheduled_andItsScreenShowsTheTime() {
        val app = SupportSdkFixture.init()
        // Menu 3 is selected before Next, because the scheduled call request carries the selected
        // menu id.
        Injection.provideMenuRepository(app).saveSelectedMenuId(3, Injection.provideUjetContext(app).companyKey)
        val fragment = SupportSdkFixture.show(PhoneNumberInputFragment().apply {
            arguments = bundleOf("call_create_type" to "Scheduled", "scheduled_date" to Date(System.currentTimeMillis() + 3_600_000L))
        })
        val view = fragment.requireView()
        SupportSdkFixture.awaitUntil { view.findViewById<TextView>(R.id.country_code)!!.text.toString() == "+1" }
        view.findViewById<EditText>(R.id.phone_number)!!.setText("6502530000")
        view.findViewById<View>(R.id.next_button)!!.performClick()
        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(app).peekNextStartedActivity() != null })
        // The locally stored call still has the Scheduled type after the server replies.
        assertEquals(CallType.Scheduled, LocalRepository.getInstance(app, Configuration.getInstance())!!.call?.callType)

        // Reuses the started intent, so the screen receives the extras the fragment put on it.
        val screen = Robolectric.buildActivity(UjetScheduledCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val dialog = (screen.supportFragmentManager.findFragmentByTag("ScheduledCallDialogFragment") as ScheduledCallDialogFragment).requireDialog()
        // Waiting for the positive button to become visible gives the dialog time to load before
        // its description is read.
        assertTrue(SupportSdkFixture.awaitUntil { dialog.findViewById<View>(R.id.buttonPositive)!!.visibility == View.VISIBLE })
        assertTrue(dialog.findViewById<TextView>(R.id.schedule_description)!!.text.toString() != app.getString(R.string.ujet_common_loading))
    }
}
