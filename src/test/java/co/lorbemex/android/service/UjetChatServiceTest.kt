package co.lorbemex.android.service

import android.content.Intent
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The chat service: started for a menu, it shows the ongoing chat notification and opens a chat for that menu on the support server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetChatServiceTest {

    @Test
    fun startedForAMenu_showsTheOngoingChatAndOpensAChatForIt() {
        val app = SupportSdkFixture.init()
        val sessions = SupportSdkFixture.server.state.support.sessions
        val before = sessions.count { it.kind == "chat" && it.menuId == 2 }

        val service = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.ujet_chat_notification_sticky_ongoing_chat), shadowOf(notification).contentText)
        assertTrue(SupportSdkFixture.awaitUntil { sessions.count { it.kind == "chat" && it.menuId == 2 } > before })
    }
}
