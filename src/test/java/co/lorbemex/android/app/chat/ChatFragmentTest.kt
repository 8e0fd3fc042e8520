package co.lorbemex.android.app.chat

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.EditText
import co.lorbemex.android.R
import co.lorbemex.android.service.UjetChatService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import testing.SupportSdkFixture

/** The chat screen bound to a running chat: typing and clearing the input (as sending does) only tells the chat about typing; the chat stays open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ChatFragmentTest {

    @Test
    fun typingThenClearingTheInput_leavesTheChatOpen() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetChatService::class.java).putExtra("menu_id", 2)
        val service = Robolectric.buildService(UjetChatService::class.java, intent).create().startCommand(0, 1).get()
        assertTrue(SupportSdkFixture.awaitUntil { service.chatManager?.chat != null })
        val session = SupportSdkFixture.server.state.support.sessions.single { it.kind == "chat" && it.id == service.chatManager!!.chat!!.id }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UjetChatService::class.java), service.onBind(intent))
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = Robolectric.buildActivity(UjetChatActivity::class.java, Intent(app, UjetChatActivity::class.java)).setup().get()
        SupportSdkFixture.idle()
        val chat = activity.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
        assertTrue(SupportSdkFixture.awaitUntil { chat.chatService === service })

        val input = chat.requireView().findViewById<EditText>(R.id.message_edit_text)!!
        input.setText("Hi")
        input.setText("")

        assertFalse(SupportSdkFixture.awaitUntil(1_500) { session.status == "finished" })
        assertEquals("queued", session.status)
    }
}
