package co.lorbemex.android.service

import android.content.Intent
import localserver.field
import localserver.string
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The call service: started for a menu, it places a call for that menu on the support server; started for a voicemail, the call carries its reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetCallServiceTest {

    @Test
    fun startedForAMenu_placesACallForIt() {
        val app = SupportSdkFixture.init()
        val sessions = SupportSdkFixture.server.state.support.sessions
        val before = sessions.count { it.kind == "call" && it.menuId == 3 }

        Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java).putExtra("menu_id", 3))
            .create().startCommand(0, 1)

        assertTrue(SupportSdkFixture.awaitUntil { sessions.count { it.kind == "call" && it.menuId == 3 } > before })
    }

    @Test
    fun startedForAVoicemail_leavesTheReasonWithTheCall() {
        val app = SupportSdkFixture.init()
        val server = SupportSdkFixture.server
        server.received.clear()

        Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java)
            .putExtra("menu_id", 3).putExtra("voicemail_reason", "after_hours")).create().startCommand(0, 1)

        assertTrue(SupportSdkFixture.awaitUntil { server.received.any { it.method == "POST" && it.path.endsWith("/calls") } })
        val call = server.received.first { it.method == "POST" && it.path.endsWith("/calls") }.body.field("call")
        assertEquals("after_hours", call?.string("voicemail_reason"))
        assertEquals("3", call?.string("menu_id"))
    }
}
