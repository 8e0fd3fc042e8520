/*
 * Runs the chat screen against a real chat service started on the local support server. chatInput
 * starts the service for menu 2 and waits for its chat to exist. It routes bindService to that
 * service's binder, sets a WebView package and builds the chat activity. It then waits until the
 * fragment holds the same service and returns the message input. Tests either replace the
 * service's chatTransport with a recorder to capture outgoing messages, or watch the server
 * session's status to see whether the chat ends.
 */
package co.lorbemex.android.app.chat

import android.content.ComponentName
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.KeyEvent
import android.widget.EditText
import co.lorbemex.android.R
import co.lorbemex.android.commons.domain.chat.message.QuickReplyTextButton
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyButtonsChatMessage
import java.util.Date
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatMessage
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransport
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportState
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

/**
 * The chat screen bound to a running chat: a typed message goes out over the chat's connection; typing and clearing
 * the input (as sending does) only tells the chat about typing, and the chat stays open; ending the chat from the screen
 * (confirmed) ends it on the support server; tapping a virtual agent's quick reply sends its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ChatFragmentTest {

    /**
     * Set by chatInput; tests read its chat manager and replace its transport, so chatInput must
     * run first.
     */
    private lateinit var service: UjetChatService

    private fun chatInput(): EditText {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetChatService::class.java).putExtra("menu_id", 2)
        // startCommand(0, 1) passes flags 0 and start id 1, delivering the start intent as the
        // system would.
        service = Robolectric.buildService(UjetChatService::class.java, intent).create().startCommand(0, 1).get()
        // The chat is created against the local server after start; the test waits for it before
        // binding.
        assertTrue(SupportSdkFixture.awaitUntil { service.chatManager?.chat != null })
        // Binding to the service class returns this instance's binder, so the screen and the test
        // share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UjetChatService::class.java), service.onBind(intent))
        // Gives Robolectric a current WebView package before the screen is built.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = Robolectric.buildActivity(UjetChatActivity::class.java, Intent(app, UjetChatActivity::class.java)).setup().get()
        SupportSdkFixture.idle()
        val chat = activity.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
        // Identity check: the fragment must hold the exact service started above.
        assertTrue(SupportSdkFixture.awaitUntil { chat.chatService === service })
        return chat.requireView().findViewById(R.id.message_edit_text)!!
    }

    @Test
    fun enter_sendsTheTypedMessage() {
        val input = chatInput()
        val sent = mutableListOf<ChatMessage>()
        // The chat's connection (a Twilio conversation on a device), as far as the screen's sending goes.
        service.chatTransport = object : ChatTransport<ChatMessage> {
            // Only send records anything; every other transport call does nothing and the state
            // stays CONNECTED.
            override fun connect() = Unit
            override fun disconnect() = Unit
            override fun getState() = ChatTransportState.CONNECTED
            override fun onTypingStarted() = Unit
            override fun onTypingStopped() = Unit
            override fun send(chatMessage: ChatMessage) { sent += chatMessage }
            override fun sendMessagePreview(chatMessage: ChatMessage) = Unit
        }

        input.setText("Where is my order?")
        // Only the key-down event is dispatched, and that alone must send the text.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))

        // single() also fails if the message went out twice or not at all; content holds the typed
        // text.
        assertEquals("Where is my order?", sent.single().toJson().getString("content"))
    }

    @Test
    fun quickReplyTapped_sendsItsText() {
        // findFragment walks up from the input view to the fragment that owns it.
        val chat = FragmentManager.findFragment<ChatFragment>(chatInput())
        val sent = mutableListOf<ChatMessage>()
        service.chatTransport = object : ChatTransport<ChatMessage> {
            override fun connect() = Unit
            override fun disconnect() = Unit
            override fun getState() = ChatTransportState.CONNECTED
            override fun onTypingStarted() = Unit
            override fun onTypingStopped() = Unit
            override fun send(chatMessage: ChatMessage) { sent += chatMessage }
            override fun sendMessagePreview(chatMessage: ChatMessage) = Unit
        }
        val button = QuickReplyTextButton("Track my order")
        val question = VirtualAgentQuickReplyButtonsChatMessage(1, "va-1", Date(), "How can I help?", listOf(button), null, 1L)

        // Called directly on the fragment, bypassing the quick reply row's views.
        chat.onQuickReplyClick(question, button)

        // The button's text, not the question's, is what goes out.
        assertEquals("Track my order", sent.single().toJson().getString("content"))
    }

    @Test
    fun typingThenClearingTheInput_leavesTheChatOpen() {
        val input = chatInput()
        // Status is read from the server's session object, which the server updates in place.
        val session = SupportSdkFixture.server.state.support.sessions.single { it.kind == "chat" && it.id == service.chatManager!!.chat!!.id }

        input.setText("Hi")
        // Clearing the text, as sending does, must not end the chat.
        input.setText("")

        // Waits up to 1 500 ms for a finish that should not come; false means the chat stayed open
        // for the whole window.
        assertFalse(SupportSdkFixture.awaitUntil(1_500) { session.status == "finished" })
        // The session is still queued.
        assertEquals("queued", session.status)
    }

    @Test
    fun endChatConfirmed_endsTheChatOnTheServer() {
        val input = chatInput()
        val session = SupportSdkFixture.server.state.support.sessions.single { it.kind == "chat" && it.id == service.chatManager!!.chat!!.id }
        val chat = FragmentManager.findFragment<ChatFragment>(input)

        // The chat menu's end button, then the confirmation's End.
        ChatFragmentChatOptionsMenuListener(chat).onEndChatClicked()
        // The confirmation is a child dialog of the chat fragment, found by this tag.
        val dialog = chat.childFragmentManager.findFragmentByTag("EndChatConfirmationDialog") as DialogFragment
        (dialog.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the main-looper work that follows the click before the test waits on the
        // server.
        SupportSdkFixture.idle()

        // The end reaches the server asynchronously, so the status is polled.
        assertTrue(SupportSdkFixture.awaitUntil { session.status == "finished" })
    }

    @Test
    fun chatMenu_showsTheEndChatButtonByDefault() {
        val chat = FragmentManager.findFragment<ChatFragment>(chatInput())

        // Both chatOptionsMenuView and endChatButton are expected to be non-null once chatInput
        // returns.
        assertEquals(android.view.View.VISIBLE, chat.chatOptionsMenuView!!.endChatButton!!.visibility)
    }
}
