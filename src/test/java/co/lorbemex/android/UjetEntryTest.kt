/*
 * Every test but the first calls SupportSdkFixture.init first. The tests read what the entry calls
 * left behind through Injection.provideUjetContext and through the shadow's next started activity.
 */
package co.lorbemex.android

import android.app.Application
import co.lorbemex.android.common.UjetException
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The host's entry calls: init's application check, start's options, the older start calls, push type precedence. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetEntryTest {

    @Test
    @Config(application = Application::class)
    fun init_refusesAnApplicationThatAnswersNoRequests() {
        val app = SupportSdkFixture.app
        assertThrows(UjetException::class.java) { Ujet.init(app) }
    }

    @Test
    fun start_handsEveryOptionOnAndAnOptionLeftOutIsCleared() {
        val app = SupportSdkFixture.init()
        Ujet.start(
            UjetStartOptions.Builder().setMenuKey("billing").setTicketId("T-1").setSkipSplashEnabled(true)
                .setPreferredChannel(UjetPreferredChannel.UjetPreferredChannelChat).setIvrMode(true).build()
        )
        // The same context object is read after both start calls, so the second start must reset
        // its fields in place.
        val context = Injection.provideUjetContext(app)
        assertEquals("billing", context.menuKey)
        assertEquals("T-1", context.ticketId)
        assertTrue(context.skipSplash)
        assertEquals(UjetPreferredChannel.UjetPreferredChannelChat, context.preferredChannel)
        // ivr_mode travels as an extra on the started activity, not in the context.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("ivr_mode", false))

        // A builder with only a menu key: ticket, channel, splash skipping and IVR mode must all
        // fall back to null or false.
        Ujet.start(UjetStartOptions.Builder().setMenuKey("sales").build())
        assertEquals("sales", context.menuKey)
        assertNull(context.ticketId)
        assertNull(context.preferredChannel)
        assertFalse(context.skipSplash)
        // The default here is true, so this passes only if the extra is present and false.
        assertFalse(shadowOf(app).nextStartedActivity.getBooleanExtra("ivr_mode", true))
    }

    @Test
    fun olderStartCalls_passTheirOwnArguments() {
        val app = SupportSdkFixture.init()
        val context = Injection.provideUjetContext(app)

        Ujet.startIvr("+15550100")
        assertEquals("+15550100", context.ivrPhoneNumber)
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("ivr_mode", false))

        // Each older call clears what the one before it set: the IVR number is gone and splash
        // skipping is off.
        Ujet.startWithMenuKeyAndCustomData("billing", UjetCustomData())
        assertEquals("billing", context.menuKey)
        assertNull(context.ivrPhoneNumber)
        assertFalse(context.skipSplash)

        // startWithoutSplash in turn clears the menu key that the previous call set.
        Ujet.startWithoutSplash()
        assertTrue(context.skipSplash)
        assertNull(context.menuKey)
    }

    @Test
    fun push_theSdkTypeKeyWinsOverTheGenericOne() {
        SupportSdkFixture.init()
        // ujet_noti_type marketing decides the answer even though noti_type names a chat message.
        // An empty ujet_noti_type is refused as well.
        assertFalse(Ujet.canHandlePush(mapOf("ujet_noti_type" to "marketing", "noti_type" to "chat_message")))
        assertFalse(Ujet.canHandlePush(mapOf("ujet_noti_type" to "")))
    }
}
