/*
 * Builds UjetIncomingCallActivity from an intent under Robolectric and checks what follows. For an
 * accepted call that is the service it starts; for a declined call it is the status the local
 * support server records. The ringing case adds a connecting scheduled session to the server's
 * shared state under its lock and removes it in finally.
 */
package co.lorbemex.android.activity.incomingcall

import android.content.Intent
import android.widget.ImageButton
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.data.constant.IncomingCallState
import co.lorbemex.android.service.UjetCallService
import localserver.SupportState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * The incoming call screen: a call accepted from the notification starts the call service for that call; a ringing
 * call, opened by its push with its call id only, can be declined.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetIncomingCallActivityTest {

    @Test
    fun acceptedCall_startsTheCallServiceForIt() {
        val app = SupportSdkFixture.init()
        // The intent carries call id 7 and the CallAccepted status, as from the call's
        // notification; no tap on the screen follows.
        val intent = Intent(app, UjetIncomingCallActivity::class.java)
            .putExtra("call_id", 7).putExtra("incoming_call_status", IncomingCallState.CallAccepted)
        val activity = Robolectric.buildActivity(UjetIncomingCallActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        val service = shadowOf(app).nextStartedService
        assertEquals(UjetCallService::class.java.name, service.component?.className)
        // The call id is handed to UjetCallService unchanged, and the screen then closes itself.
        assertEquals(7, service.getIntExtra("call_id", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ringingCallFromItsPush_declineCancelsTheCall() {
        val app = SupportSdkFixture.init()
        SupportSdkFixture.idle()
        val state = SupportSdkFixture.server.state
        val call = SupportState.Session(9201, "call", 3, "connecting", "en", "ScheduledCall")
        synchronized(state) { state.support.sessions += call }
        try {
            // The push carries only the call id, so the screen built from the intent it queues
            // knows no more than that id.
            assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "connect_call", "call_id" to "9201", "call_type" to "ScheduledCall")))
            assertTrue(SupportSdkFixture.awaitUntil { shadowOf(app).peekNextStartedActivity() != null })
            val activity = Robolectric.buildActivity(UjetIncomingCallActivity::class.java, shadowOf(app).nextStartedActivity)
                .setup().get()
            SupportSdkFixture.idle()

            activity.findViewById<ImageButton>(R.id.dismiss_call).performClick()

            // The decline reaches the server after the click returns; the test polls for up to
            // 15000 ms until the session reads failed, under the state's lock.
            assertTrue(SupportSdkFixture.awaitUntil(15_000) { synchronized(state) { call.status } == "failed" })
        } finally {
            synchronized(state) { state.support.sessions -= call }
        }
    }
}
