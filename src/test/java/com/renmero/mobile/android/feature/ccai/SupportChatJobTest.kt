package com.renmero.mobile.android.feature.ccai

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.chat.ChatFragment
import co.lorbemex.android.app.chat.UjetChatActivity
import co.lorbemex.android.app.chat.viewholders.EndUserChatMessageViewHolder
import co.lorbemex.android.clean.presentation.menu.MenuFragment
import co.lorbemex.android.service.UjetChatService
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.lib.remotepush.internal.pushservice.PushService
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The support SDK as the app hosts it, with the support chat flag on: the app inits the SDK at its start; "Chat with us"
 * on the More page starts it, the app signs the SDK's sign-in through the shop's server and hands it the push token,
 * and the SDK's first screen lists the support server's menus. (The SDK keeps its server for the process, so its other
 * jobs from the app have classes of their own: SupportChatErrorJobTest, PushJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SupportChatJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun chatWithUsOpensTheSupportChatSignedInThroughTheShop() {
        app.server.state.features += "google_ccai_support_chat"
        val main = openSettings(app)
        // A user who allowed the app's notifications (the SDK asks for them before its first screen otherwise).
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(PushService::class.java).create().get().onNewToken("fcm-1")

        main.tapWhenShown(app, main.getString(ResourceIds.chatWithUsTitle))

        val chat = app.follow() as UjetActivity
        val menus = app.await("the support menus") {
            chat.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()?.menus?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Orders", "Account"), menus.map { it?.name })
        // The picker draws them as rows, the selected (first) one in its centre.
        val list = chat.findViewById<ListView>(R.id.picker_ui_listview)
        val rows = app.await("the menus drawn as rows") {
            (0 until list.childCount).map { list.getChildAt(it) as TextView }
                .filter { it.text.isNotEmpty() && it.isShown && it.getGlobalVisibleRect(Rect()) }.takeIf { it.size == menus.size }
        }
        assertEquals(listOf("Orders", "Account"), rows.map { it.text.toString() })
        assertEquals(list.height / 2f, rows[0].top + rows[0].height / 2f, 1f)
        val signed = app.server.received.first { it.path.endsWith("v1/ccaip/sign") }.rawBody
        assertTrue(signed, signed.contains("\"iss\":\"ujet_company_name\""))
        val signIn = app.server.received.first { it.path.endsWith("support/auth/token") }.rawBody
        assertTrue(signIn, signIn.contains("\"device_token\":\"fcm-1\""))

        // The chat (issue 81): a message typed in the chat screen's input and sent goes over the chat's conversation (the
        // Conversations stand-in, reached with the token the support server hands out); it shows as the user's, and the
        // support server's chat holds it. Until the menu screen's Next starts the chat (issue 80), the chat of Missing
        // items is started here as the SDK starts it: its chat service, then the chat screen bound to it.
        val start = Intent(main, UjetChatService::class.java).putExtra("menu_id", 2)
        val service = Robolectric.buildService(UjetChatService::class.java, start).create().startCommand(0, 1).get()
        shadowOf(main.application).setComponentNameAndServiceForBindService(ComponentName(main, UjetChatService::class.java), service.onBind(start))
        val chatScreen = app.open(Intent(main, UjetChatActivity::class.java)) as UjetChatActivity

        val conversation = app.await("the chat screen bound to its chat") {
            (chatScreen.supportFragmentManager.findFragmentByTag("ChatFragment") as? ChatFragment)?.takeIf { it.chatService?.chatTransport != null }
        }
        val input = conversation.requireView().findViewById<EditText>(R.id.message_edit_text)
        input.setText("Where is my order?")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))

        val messages = conversation.messageRecyclerView!!
        val shown = app.await("the message shown as the user's") {
            messages.children.map { messages.getChildViewHolder(it) }.filterIsInstance<EndUserChatMessageViewHolder>()
                .map { it.itemView.findViewById<TextView>(R.id.message).text.toString() }.toList().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Where is my order?"), shown)
        val session = app.server.state.support.sessions.single { it.kind == "chat" && it.menuId == 2 }
        assertEquals(listOf("Where is my order?"), session.entries.map { (it["body"] as JsonObject)["content"]?.jsonPrimitive?.content })
    }
}
