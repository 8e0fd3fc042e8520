/*
 * Feeds push payloads to Ujet.canHandlePush after the fixture's init and idle. It then waits on
 * Robolectric shadows for the activity start or notification that the SDK produces after
 * canHandlePush has returned. The scheduled-call case adds sessions to the local support server's
 * shared state under its lock. It removes them in finally so other tests see the list as before.
 */
package co.lorbemex.android

import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.activity.incomingcall.UjetIncomingCallActivity
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import localserver.SupportState
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * The host's push hand-off: the SDK takes its own pushes only; a connected in-app IVR call opens the support screen for it,
 * a connecting scheduled call the incoming call screen (a call no longer in progress opens nothing); a test push posts the
 * "configured" notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetPushTest {

    @Test
    fun connectedCallPush_opensTheSupportScreenForTheCall() {
        val app = SupportSdkFixture.init()
        SupportSdkFixture.idle()
        // The key is noti_type, not ujet_noti_type, so the payload is not the SDK's and
        // canHandlePush answers false.
        assertFalse(Ujet.canHandlePush(mapOf("noti_type" to "call")))

        assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "connect_call", "call_id" to "7", "call_type" to "InAppIvrCall")))

        // The activity starts after canHandlePush returns, so the test polls until one is queued
        // rather than checking at once.
        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(UjetActivity::class.java.name, started.component?.className)
        // The string call_id "7" must arrive as the int extra pstn_call_id; 0 is only the default
        // used when the extra is absent.
        assertEquals(7, started.getIntExtra("pstn_call_id", 0))
    }

    @Test
    fun scheduledCallPush_opensTheIncomingCallScreenOnlyForACallStillConnecting() {
        val app = SupportSdkFixture.init()
        SupportSdkFixture.idle()
        val state = SupportSdkFixture.server.state
        val ended = SupportState.Session(9101, "call", 3, "finished", "en", "ScheduledCall")
        val connecting = SupportState.Session(9102, "call", 3, "connecting", "en", "ScheduledCall")
        // Sessions are changed under the state's lock, the same lock the other tests take when
        // they touch this state.
        synchronized(state) { state.support.sessions += listOf(ended, connecting) }
        try {
            // Both pushes are accepted; only the one whose session is connecting (9102) should
            // lead to a screen.
            for (call in listOf(ended, connecting)) {
                assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "connect_call", "call_id" to call.id.toString(), "call_type" to "ScheduledCall")))
            }
            assertTrue(SupportSdkFixture.awaitUntil { shadowOf(app).peekNextStartedActivity() != null })
            val started = shadowOf(app).nextStartedActivity
            assertEquals(UjetIncomingCallActivity::class.java.name, started.component?.className)
            assertEquals(connecting.id, started.getIntExtra("call_id", 0))
            // A condition that is never true makes this wait the full 1000 ms, which gives the
            // finished call's push time to open a screen if it would.
            SupportSdkFixture.awaitUntil(1_000) { false }
            // The connecting call's start was already taken off the queue, so an empty queue shows
            // the finished call 9101 opened nothing.
            assertNull(shadowOf(app).peekNextStartedActivity())
        } finally {
            synchronized(state) { state.support.sessions -= listOf(ended, connecting) }
        }
    }

    @Test
    fun testPush_postsThePushConfiguredNotification() {
        val app = SupportSdkFixture.init()
        SupportSdkFixture.idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "test")))

        // 100_000 is the notification id under which the test push's notification is looked up.
        assertTrue(SupportSdkFixture.awaitUntil { notifications.getNotification(100_000) != null })
        assertEquals("Push notification successfully configured!",
            notifications.getNotification(100_000).extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }
}
