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
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.ChatMessageStatus
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import java.io.File
import testing.SupportSdkFixture
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.internal.UjetEventNotificationManager
import co.lorbemex.android.app.chat.ChatListener
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.service.chat.ChatFactory
import co.lorbemex.android.service.chat.ChatManager
import com.renmero.mobile.android.testing.fake

/**
 * The chat service: started for a menu, it shows the ongoing chat notification and opens a chat for that menu on the support server;
 * a chat the server ends is seen on the next status poll, or at once on the chat's ended push, and the chat shows that it ended;
 * a new chat shows the end user's earlier chat from the history; a photo sent in the chat is uploaded to storage and posted to it, and listed once;
 * a chat manager whose factory has no custom data delegate still opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetChatServiceTest {

    /** The services a test started, destroyed after it (a live one keeps taking the process-wide pushes of later tests). */
    private val services = mutableListOf<ServiceController<*>>()

    @After
    fun destroyServices() {
        services.forEach { it.destroy() }
        SmartActionResultsDelegate.communication = null
    }

    /** The chat service started for menu 2, once its chat is open on the stand-in, with the SDK's local store. */
    private fun startChatForMenu2(): Pair<UjetChatService, LocalRepository> {
        val app = SupportSdkFixture.init()
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val service = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.chat != null })
        return service to local
    }

    /** The stand-in server moves chat [id] to [status]. */
    private fun setChatStatus(id: Int, status: String) {
        val state = SupportSdkFixture.server.state
        synchronized(state) { state.support.sessions.single { it.kind == "chat" && it.id == id }.status = status }
    }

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
    fun aChatFactoryWithoutACustomDataDelegate_stillOpensTheChat() {
        val app = SupportSdkFixture.init()
        val sessions = SupportSdkFixture.server.state.support.sessions
        val before = sessions.count { it.kind == "chat" && it.menuId == 2 }
        val factory = ChatFactory(app, Injection.provideUjetContext(app), Injection.provideApiManager(app),
            ChooseLanguage(Injection.provideLanguageChooser(app)), Injection.provideUseCaseHandler(),
            LocalRepository.getInstance(app, Configuration.getInstance()), null)

        ChatManager(Injection.provideApiManager(app), factory).createChat(2)

        assertTrue(SupportSdkFixture.awaitUntil { sessions.count { it.kind == "chat" && it.menuId == 2 } > before })
    }

    @Test
    fun aChatTheServerEnds_isSeenOnTheNextPoll_andShownAsEnded() {
        val (service, local) = startChatForMenu2()
        assertTrue(service.chatMessageManager.messages.none { it is ChatEndedMessage })

        setChatStatus(local.chat!!.id, "finished")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(SupportSdkFixture.awaitUntil { local.chat?.chatStatus == ChatStatus.Finished })
        assertTrue(service.chatMessageManager.messages.any { it is ChatEndedMessage })
    }

    @Test
    fun aChatTheServerAssigns_isShownToTheChatsListenerAsAssigned() {
        val (service, local) = startChatForMenu2()
        // The chat screen's presenter registers itself as the service's chat listener; this one records what it is shown.
        val shown = mutableListOf<Pair<String, ChatStatus?>>()
        service.chatListener = fake<ChatListener> { name, args -> synchronized(shown) { shown += name to (args?.firstOrNull() as? Chat)?.chatStatus }; null }

        setChatStatus(local.chat!!.id, "assigned")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val assigned = { synchronized(shown) { shown.filter { it.second == ChatStatus.Assigned }.map { it.first } } }
        assertTrue(SupportSdkFixture.awaitUntil { "showAssignedChat" in assigned() || "showQueuedChat" in assigned() })
        assertTrue("showAssignedChat" in assigned() && "showQueuedChat" !in assigned())
    }

    @Test
    fun aChatEndedPush_refreshesTheChatAtOnce() {
        val (service, local) = startChatForMenu2()
        val id = local.chat!!.id
        setChatStatus(id, "finished")

        assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "chat_ended", "chat_id" to id.toString(), "message" to "Chat ended")))

        assertTrue(SupportSdkFixture.awaitUntil { local.chat?.chatStatus == ChatStatus.Finished })
        assertTrue(service.chatMessageManager.messages.any { it is ChatEndedMessage })
    }

    @Test
    fun aNewChat_showsTheEndUsersEarlierChatFromTheHistory() {
        val app = SupportSdkFixture.init()
        val support = SupportSdkFixture.server.state.support
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val first = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }
        assertTrue(SupportSdkFixture.awaitUntil { local.chat != null })
        // The earlier chat's transcript as the server keeps it (its messages went over the chat's connection), then it ends.
        synchronized(SupportSdkFixture.server.state) {
            support.sessions.single { it.kind == "chat" && it.id == local.chat!!.id }.apply {
                entries += mapOf("timestamp" to System.currentTimeMillis() / 1000 - 3600, "role" to "end_user",
                    "body" to mapOf("type" to "text", "content" to "Where is my order?"))
                status = "finished"
            }
        }
        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); local.chat?.chatStatus == ChatStatus.Finished })
        val earlier = local.chat!!.id
        first.destroy()
        services -= first

        val service = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.chat?.id.let { it != null && it != earlier } })

        assertTrue(SupportSdkFixture.awaitUntil {
            service.chatMessageManager.messages.any { it is EndUserChatMessage && it.message == "Where is my order?" }
        })
    }

    @Test
    fun aPhotoSentInTheChat_isUploadedToStorageAndPostedToTheChat() {
        val app = SupportSdkFixture.init()
        val support = SupportSdkFixture.server.state.support
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val service = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.chat != null })
        val chat = local.chat!!
        // The chat's smart actions start once its connection is up (a Twilio conversation on a device): they send for this chat.
        SmartActionResultsDelegate.communication = chat
        val repository = Injection.provideUploadRepository(app)
        repository.clearAll()
        val bytes = byteArrayOf(-1, -40, 0, 13, 10, 45, 45, 127, -128)
        val photo = File(app.cacheDir, "photo_1_.jpg").apply { writeBytes(bytes) }
        repository.addPhoto(photo.path, "p1.jpg", File(app.cacheDir, "photo_tn_1_.jpg").apply { writeText("t") }.path, repository.nextId(), MediaFile.Type.Photo, 5, false)
        SupportSdkFixture.idle()

        // The photo screen's send: the selected photos become pending, then the photo is sent.
        repository.filesWithStatus(MediaFile.Status.Selected).forEach { it.status = MediaFile.Status.Pending }
        repository.saveToPreferences()
        SmartActionResultsDelegate.sendMedia(MediaFile.Type.Photo, false, null)

        assertTrue(SupportSdkFixture.awaitUntil { repository.filesWithStatus(MediaFile.Status.Uploaded).isNotEmpty() })
        val key = synchronized(SupportSdkFixture.server.state) { support.uploads.keys.single { it.startsWith("chats/${chat.id}/photos/") } }
        assertTrue(bytes.contentEquals(support.uploads[key]))
        val entry = support.sessions.single { it.kind == "chat" && it.id == chat.id }.entries.single()
        assertEquals(mapOf("type" to "photo", "media_id" to repository.filesWithStatus(MediaFile.Status.Uploaded).single().mediaId), entry["body"])
        // The sent photo is listed once in the chat: its pending message becomes the sent one.
        val photos = service.chatMessageManager.messages.filterIsInstance<EndUserPhotoChatMessage>()
        assertEquals(listOf(ChatMessageStatus.Sent), photos.map { it.messageStatus })
    }

    @Test
    fun aNewChat_tellsTheHostsEventListenerOnce() {
        val app = SupportSdkFixture.init()
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        // The notifier keeps an earlier test's open session for the process; this test starts with none open.
        UjetEventNotificationManager.instance = null
        val events = mutableListOf<Pair<UjetEventType, Map<*, *>>>()
        Ujet.setUjetEventNotificationListener { type, data -> synchronized(events) { events += type to HashMap(data) } }
        Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1).also { services += it }
        assertTrue(SupportSdkFixture.awaitUntil { local.chat != null && synchronized(events) { events.isNotEmpty() } })
        SupportSdkFixture.awaitUntil(1_000) { false }

        val created = synchronized(events) { events.filter { it.first == UjetEventType.SessionCreated } }
        assertEquals(1, created.size)
        assertEquals("chat", created.single().second["type"])
        assertEquals(local.chat!!.id.toString(), created.single().second["session_id"])
    }
}
