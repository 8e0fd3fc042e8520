/*
 * Robolectric tests of the phone number fragment, run against the local support server held by
 * SupportSdkFixture. Each test initialises the fixture, shows the fragment with the arguments for
 * one flow and waits until the country code label reads "+1". It then types a ten-digit number.
 * The two Next tests clear the server's received log first, press Next and wait for a started
 * activity. Each then picks out the single POST its flow sends and checks its JSON fields.
 */
package co.lorbemex.android.app.call.phonenumber

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.app.call.scheduled.call.UjetScheduledCallActivity
import co.lorbemex.android.internal.Injection
import localserver.field
import localserver.string
import org.robolectric.Shadows.shadowOf
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * The phone number screen of a scheduled call: the device's region gives the calling code; a valid number enables Next,
 * which schedules the call back to that number at the picked time for the selected menu and opens the scheduled call screen.
 * Before an in-app IVR call, Next tells the support server the end user's number and menu, then dials the IVR line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class PhoneNumberInputFragmentTest {

    @Test
    fun validNumberEnablesNext() {
        SupportSdkFixture.init()
        // Scheduled type with no scheduled_date: this test only checks when Next becomes enabled,
        // not what it sends.
        val fragment = SupportSdkFixture.show(PhoneNumberInputFragment().apply { arguments = bundleOf("call_create_type" to "Scheduled") })
        val view = fragment.requireView()
        val code = view.findViewById<TextView>(R.id.country_code)!!
        SupportSdkFixture.awaitUntil { code.text.toString() == "+1" }
        val next = view.findViewById<View>(R.id.next_button)!!
        // Next stays disabled while the number field is empty.
        assertFalse(next.isEnabled)

        view.findViewById<EditText>(R.id.phone_number)!!.setText("6502530000")
        // Idling lets any posted validation update the button before the assertions.
        SupportSdkFixture.idle()

        // Entering a number leaves the resolved calling code unchanged.
        assertEquals("+1", code.text.toString())
        assertTrue(next.isEnabled)
    }

    @Test
    fun next_schedulesTheCallBackToTheNumberAtThePickedTime() {
        val app = SupportSdkFixture.init()
        // Menu 3 is saved as selected under the company key; the request is expected to carry it
        // as the string "3".
        Injection.provideMenuRepository(app).saveSelectedMenuId(3, Injection.provideUjetContext(app).companyKey)
        // One hour from now, so the picked time lies in the future.
        val at = Date(System.currentTimeMillis() + 3_600_000L)
        val fragment = SupportSdkFixture.show(PhoneNumberInputFragment().apply {
            arguments = bundleOf("call_create_type" to "Scheduled", "scheduled_date" to at)
        })
        val view = fragment.requireView()
        SupportSdkFixture.awaitUntil { view.findViewById<TextView>(R.id.country_code)!!.text.toString() == "+1" }
        view.findViewById<EditText>(R.id.phone_number)!!.setText("6502530000")
        // Clearing the log keeps only the requests Next causes, so single() below finds exactly
        // one.
        SupportSdkFixture.server.received.clear()

        view.findViewById<View>(R.id.next_button)!!.performClick()

        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still finds it.
        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(UjetScheduledCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val sent = SupportSdkFixture.server.received.single { it.method == "POST" && it.path.endsWith("/calls") }.body
        // The number is sent as calling code, a space, then the digits: "+1" and "6502530000"
        // become "+1 6502530000".
        assertEquals("+1 6502530000", sent.string("phone_number"))
        assertEquals("app_scheduled_call", sent.field("call")?.string("type"))
        assertEquals("3", sent.field("call")?.string("menu_id"))
        // Formats the picked time in UTC to the minute. startsWith lets the sent value carry
        // seconds or a zone after that: a time of 14:05:37 gives "…T14:05", which matches
        // "…T14:05:37Z".
        val utc = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm", java.util.Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        assertTrue(sent.field("call")?.string("scheduled_at")!!.startsWith(utc.format(at)))
    }

    @Test
    fun inAppIvr_next_informsTheServerThenDialsTheIvrLine() {
        val app = SupportSdkFixture.init()
        Injection.provideMenuRepository(app).saveSelectedMenuId(3, Injection.provideUjetContext(app).companyKey)
        // The IVR number is stored in the context and also passed to newInstance; the dial intent
        // must carry exactly this number.
        Injection.provideUjetContext(app).ivrPhoneNumber = "+1 8005550100"
        val fragment = SupportSdkFixture.show(PhoneNumberInputFragment.newInstance("+1 8005550100", false, null))
        val view = fragment.requireView()
        SupportSdkFixture.awaitUntil { view.findViewById<TextView>(R.id.country_code)!!.text.toString() == "+1" }
        view.findViewById<EditText>(R.id.phone_number)!!.setText("6502530000")
        SupportSdkFixture.server.received.clear()

        view.findViewById<View>(R.id.next_button)!!.performClick()

        // Waits for a dial intent specifically; another started activity does not satisfy the
        // wait.
        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_DIAL })
        assertEquals("tel:+1 8005550100", shadowOf(app).nextStartedActivity.data.toString())
        // This request sends phone_number and menu_id at the top level, while the scheduled call
        // request nests menu_id under call.
        val sent = SupportSdkFixture.server.received.single { it.method == "POST" && it.path.endsWith("/calls/in_app_ivr") }.body
        assertEquals("+1 6502530000", sent.string("phone_number"))
        assertEquals("3", sent.string("menu_id"))
    }
}
