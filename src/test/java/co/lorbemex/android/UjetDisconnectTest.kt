/*
 * Under Robolectric the chat service is built by hand and its chat id is read once the chat
 * exists. The fake server's session list is then searched for that id. The test polls, because the
 * status change on the server arrives asynchronously.
 */
package co.lorbemex.android

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import co.lorbemex.android.service.UjetChatService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The host's disconnect: while a chat runs the status is InChat, and disconnect ends that chat on the support server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetDisconnectTest {

    @Test
    fun duringAChat_disconnectFinishesIt() {
        val app = SupportSdkFixture.init()
        // startCommand runs the service's start path, which creates the chat asynchronously; the
        // next line waits for it.
        val controller = Robolectric.buildService(UjetChatService::class.java, Intent(app, UjetChatService::class.java).putExtra("menu_id", 2))
            .create().startCommand(0, 1)
        assertTrue(SupportSdkFixture.awaitUntil { controller.get().chatManager?.chat != null })
        val chatId = controller.get().chatManager!!.chat!!.id
        // The device lists the app's running services.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, UjetChatService::class.java) }))
        // Checked only after the ActivityManager shadow lists the chat service as running.
        assertEquals(UjetStatus.InChat, Ujet.getStatus())

        Ujet.disconnect {}

        // single fails the test if the server holds no chat session with this id, or more than
        // one.
        val chat = SupportSdkFixture.server.state.support.sessions.single { it.kind == "chat" && it.id == chatId }
        // The server marks the session finished asynchronously, so the test polls instead of
        // asserting once.
        assertTrue(SupportSdkFixture.awaitUntil { chat.status == "finished" })
        controller.destroy()
    }
}
