package com.renmero.mobile.android.feature.ccai

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningServiceInfo
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.chat.ChatFragment
import co.lorbemex.android.app.chat.UjetChatActivity
import co.lorbemex.android.app.chat.viewholders.EndUserChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.EndUserPhotoChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HumanAgentChatMessageViewHolder
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.clean.presentation.menu.MenuFragment
import co.lorbemex.android.service.UjetChatService
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity
import co.lorbemex.android.smartaction.ui.photo.selected.PhotoSelectedDialogFragment
import co.lorbemex.android.ui.button.FancyButton
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.lib.remotepush.internal.pushservice.PushService
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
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
import org.robolectric.shadows.ShadowWebView
import java.io.File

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
        // A device with a WebView provider: without one the SDK's screen closes itself at its start (its VoIP check).
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })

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

        // Next on the centred menu, Orders, opens its sub-menus; Next on the leaf Missing items starts its chat (the
        // app's preferred channel), whose service runs as the system runs it, and the chat screen opens
        fun picker(menuId: Int) = app.await("the menu picker of $menuId") {
            (chat.supportFragmentManager.findFragmentByTag(MenuFragment.getFragmentTag(menuId)) as? MenuFragment)
                ?.takeIf { it.menus.isNotEmpty() && it.view?.findViewById<View>(R.id.picker)?.isShown == true }
        }
        // Next is ready once the menus show: enabled, its word in place of the loading indicator.
        val next = picker(0).requireView().findViewById<FancyButton>(R.id.next_button)
        val word = next.children.filterIsInstance<TextView>().single()
        assertTrue(next.isEnabled && word.isShown)
        assertEquals(chat.getString(R.string.ujet_common_next), word.text.toString())
        next.performClick()
        val missingItems = picker(1)
        assertEquals(listOf("Missing items"), missingItems.menus.map { it?.name })
        missingItems.requireView().findViewById<View>(R.id.next_button).performClick()
        val started = app.await("the chat service to be started") {
            generateSequence { shadowOf(main.application).nextStartedService }.firstOrNull { it.component?.className == UjetChatService::class.java.name }
        }
        shadowOf(main.getSystemService(ActivityManager::class.java)).setServices(listOf(RunningServiceInfo().apply { service = started.component }))
        val service = Robolectric.buildService(UjetChatService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(main.application).setComponentNameAndServiceForBindService(ComponentName(main, UjetChatService::class.java), service.onBind(started))
        app.await("a chat of Missing items") { app.server.state.support.sessions.firstOrNull { it.kind == "chat" && it.menuId == 2 } }
        val chatScreen = app.follow() as UjetChatActivity

        // The chat: messages typed in the chat screen's input and sent go over the chat's conversation (the
        // Conversations stand-in, reached with the token the support server hands out); they show one under another as
        // the user's, and the support server's chat holds them.
        val conversation = app.await("the chat screen bound to its chat") {
            (chatScreen.supportFragmentManager.findFragmentByTag("ChatFragment") as? ChatFragment)?.takeIf { it.chatService?.chatTransport != null }
        }
        val input = conversation.requireView().findViewById<EditText>(R.id.message_edit_text)
        val messages = conversation.messageRecyclerView!!
        fun shown(count: Int) = app.await("$count messages shown as the user's") {
            messages.children.map { messages.getChildViewHolder(it) }.filterIsInstance<EndUserChatMessageViewHolder>()
                .filter { Rect().let { seen -> it.itemView.getGlobalVisibleRect(seen) && seen.height() == it.itemView.height } }
                .map { it.itemView.findViewById<TextView>(R.id.message).text.toString() }.toList().takeIf { it.size == count }
        }
        val sent = listOf("Where is my order?", "It was due at 10")
        sent.forEachIndexed { index, text ->
            input.setText(text)
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            assertEquals(sent.take(index + 1), shown(index + 1))
        }
        val session = app.server.state.support.sessions.single { it.kind == "chat" && it.menuId == 2 }
        assertEquals(sent, session.entries.map { (it["body"] as JsonObject)["content"]?.jsonPrimitive?.content })

        // A photo: the actions button's library row, with a gallery on the device that answers with a 40x30
        // picture; the selected photo's send uploads it to the support server's chat, and the chat shows it as the user's.
        val picture = File(main.cacheDir, "picture.png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "Gallery" } })
        // (a moment in the chat: its status poll, every 5 s while queued, starts its smart actions once it is connected)
        app.await("the chat polled") { app.server.received.firstOrNull { it.path.endsWith("support/chats/${session.id}") } }
        conversation.requireView().findViewById<View>(R.id.chat_actions_menu_button).performClick()
        app.await("the library row") { chatScreen.findViewById<View>(R.id.select_photo_from_library_container)?.takeIf { it.isShown } }.performClick()
        val photos = app.follow() as SmartActionActivity
        shadowOf(photos).receiveResult(app.await("the gallery asked") { shadowOf(photos).nextStartedActivityForResult }.intent,
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val selected = app.await("the selected photo") {
            (photos.supportFragmentManager.findFragmentByTag("PhotoSelectedDialogFragment") as? PhotoSelectedDialogFragment)?.dialog
                ?.takeIf { it.findViewById<GridView>(R.id.grid_view).childCount == 1 }
        }
        selected.findViewById<View>(R.id.send).performClick()
        val photo = app.await("the photo in the chat") { session.entries.drop(sent.size).singleOrNull() }
        assertEquals("photo", (photo["body"] as Map<*, *>)["type"])
        assertEquals(40 to 30, app.server.state.support.uploads.values.single()!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height })
        app.await("the photo shown as the user's") {
            messages.children.map { messages.getChildViewHolder(it) }.filterIsInstance<EndUserPhotoChatMessageViewHolder>()
                .singleOrNull { it.itemView.findViewById<ImageView>(R.id.photo_image_view).run { isShown && drawable != null } }
        }

        // The chat's options: once the agent has answered (shown as the agent's), the bar's item opens the
        // options sheet; below, its Download transcript, and End chat, then the confirmation's End, end the chat on the stand-in and close the chat screen;
        // the ended chat's end button then reads the exit label, and its tap ends the chat again without asking
        // (the list's change after the agent's first message is what the gate checks: ChatFragmentAdapterObserver)
        listOf("It is on its way", "Anything else?").forEach(session::agentWrites)
        app.await("the agent's answer shown") { messages.children.map { messages.getChildViewHolder(it) }.firstOrNull { it is HumanAgentChatMessageViewHolder } }
        val options = app.await("the chat's options item in the bar") {
            BaseFragment.getMenuItemView(chatScreen.findViewById(R.id.toolbar), R.id.ujet_menu_item_chat_options)?.takeIf { it.isShown && it.isEnabled }
        }
        options.performClick()
        val sheet = app.await("the options sheet shown") { conversation.chatOptionsMenuView?.takeIf { it.isShown } }

        // Download transcript: the support server makes the chat's transcript, a PDF that holds the messages of
        // both sides, and the share sheet opens with the file downloaded.
        sheet.findViewById<View>(R.id.download_transcript_container).performClick()
        val chooser = app.await("the transcript's share sheet") { shadowOf(chatScreen).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared Uri names the file in the app's cache folder (the SDK's file provider shares it as ujet_cache)
        val shared = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("ujet_cache", shared.pathSegments.first())
        val transcript = Loader.loadPDF(File(chatScreen.cacheDir, shared.lastPathSegment!!)).use { PDFTextStripper().getText(it) }
        (sent + "It is on its way").forEach { assertTrue(transcript, transcript.contains(it)) }
        // The download's end hands the row back: enabled, its progress hidden.
        app.await("the download row enabled again") {
            sheet.takeIf { it.findViewById<View>(R.id.download_transcript_container).isEnabled && !it.findViewById<View>(R.id.download_transcript_progress_bar).isShown }
        }

        sheet.endChatButton!!.performClick()
        val confirmation = conversation.childFragmentManager.findFragmentByTag("EndChatConfirmationDialog") as DialogFragment
        (confirmation.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the chat ended on the stand-in") { session.status.takeIf { it == "finished" } }
        assertTrue(chatScreen.isFinishing)
        assertEquals(chatScreen.getString(R.string.ujet_chat_exit), sheet.endChatButtonText)
        val ends = app.server.received.count { it.method == "PATCH" }
        sheet.endChatButton!!.performClick()
        app.await("the chat ended again") { app.server.received.takeIf { r -> r.count { it.method == "PATCH" } > ends } }
    }
}
