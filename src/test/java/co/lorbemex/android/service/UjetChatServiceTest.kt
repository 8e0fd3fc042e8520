package co.lorbemex.android.service

import android.content.Intent
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ServiceController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.ChatStatus
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.commons.domain.chat.message.ChatEndedMessage
import java.time.Duration
import testing.SupportSdkFixture

/**
 * The chat service: started for a menu, it shows the ongoing chat notification and opens a chat for that menu on the support server;
 * a chat the server ends is seen on the next status poll, or at once on the chat's ended push, and the chat shows that it ended.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetChatServiceTest {

    /** The services a test started, destroyed after it (a live one keeps taking the process-wide pushes of later tests). */
    private val services = mutableListOf<ServiceController<*>>()

    @After
    fun destroyServices() = services.forEach { it.destroy() }

    @Test
    fun startedForAMenu_showsTheOngoingChatAndOpensAChatForIt() {
        val app = SupportSdkFixture.init()
        val sessions = SupportSdkFixture.server.state.support.sessions
        val before = sessions.count { it.kind == "chat" && it.menuId == 2 }

        val service = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }.get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.ujet_chat_notification_sticky_ongoing_chat), shadowOf(notification).contentText)
        assertTrue(SupportSdkFixture.awaitUntil { sessions.count { it.kind == "chat" && it.menuId == 2 } > before })
    }

    @Test
    fun aChatTheServerEnds_isSeenOnTheNextPoll_andShownAsEnded() {
        val app = SupportSdkFixture.init()
        val state = SupportSdkFixture.server.state
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val service = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.chat != null })
        val id = local.chat!!.id
        assertTrue(service.chatMessageManager.messages.none { it is ChatEndedMessage })

        synchronized(state) { state.support.sessions.single { it.kind == "chat" && it.id == id }.status = "finished" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(SupportSdkFixture.awaitUntil { local.chat?.chatStatus == ChatStatus.Finished })
        assertTrue(service.chatMessageManager.messages.any { it is ChatEndedMessage })
    }

    @Test
    fun aChatEndedPush_refreshesTheChatAtOnce() {
        val app = SupportSdkFixture.init()
        val state = SupportSdkFixture.server.state
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val service = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.chat != null })
        val id = local.chat!!.id
        synchronized(state) { state.support.sessions.single { it.kind == "chat" && it.id == id }.status = "finished" }

        assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "chat_ended", "chat_id" to id.toString(), "message" to "Chat ended")))

        assertTrue(SupportSdkFixture.awaitUntil { local.chat?.chatStatus == ChatStatus.Finished })
        assertTrue(service.chatMessageManager.messages.any { it is ChatEndedMessage })
    }
}
