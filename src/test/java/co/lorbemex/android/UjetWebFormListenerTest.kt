/*
 * Drives a chat from end to end on Robolectric. The chat service is built and started for menu 2,
 * and once it has a chat its binder is registered so the chat activity binds to that same service.
 * The chat fragment's form click handler is then called with an agent-sent form message. The
 * listener set on Ujet records each event map it receives, and the test compares that map with the
 * form's fields.
 */
package co.lorbemex.android

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import co.lorbemex.android.app.chat.ChatFragment
import co.lorbemex.android.app.chat.UjetChatActivity
import co.lorbemex.android.commons.domain.chat.WebForm
import co.lorbemex.android.commons.domain.chat.message.WebFormChatMessage
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.service.UjetChatService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import testing.SupportSdkFixture
import java.util.Date

/** The host's web form listener: tapping a form an agent sent in a chat hands the form's keys to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetWebFormListenerTest {

    /** The SDK keeps the listener for the process; later tests start without it. */
    @After
    fun forget() = UjetInternal::class.java.getDeclaredField("ujetWebFormListener").apply { isAccessible = true }.set(null, null)

    @Test
    fun tappedForm_isHandedToTheHost() {
        val events = mutableListOf<Map<String, Any>>()
        // The listener is set before init; its callback argument is ignored and only the event map
        // is kept.
        Ujet.setUjetWebFormListener(object : UjetWebFormListener {
            override fun ujetWebFormDidReceive(event: Map<String, Any>, callback: UjetWebFormCallback) { events += event }
        })
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetChatService::class.java).putExtra("menu_id", 2)
        val controller = Robolectric.buildService(UjetChatService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // The service creates its chat after startCommand returns, so the activity is built only
        // once chatManager holds a chat.
        assertTrue(SupportSdkFixture.awaitUntil { service.chatManager?.chat != null })
        // Makes a bindService call for UjetChatService return this started service's binder, so
        // the activity works on the same chat.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UjetChatService::class.java), service.onBind(intent))
        // Gives Robolectric a current WebView package before the chat activity is set up.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = Robolectric.buildActivity(UjetChatActivity::class.java, Intent(app, UjetChatActivity::class.java)).setup().get()
        SupportSdkFixture.idle()
        val chat = activity.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
        // The signature is set after construction and is expected back unchanged in the event.
        val form = WebForm(title = "Return form", externalFormId = "returns-1", smartActionId = 12).apply { signature = "sig-1" }

        // Calls the fragment's click handler directly with a sent form message instead of tapping
        // a rendered row.
        chat.onWebFormClick(WebFormChatMessage.createSent(1, "form-1", Date(), form, "agent", 1L), 0)

        // The event carries the type form_message_received and the form's smart action id,
        // signature and external form id under snake_case keys; the title is not among them.
        assertEquals(mapOf("type" to "form_message_received", "smart_action_id" to 12, "signature" to "sig-1",
            "external_form_id" to "returns-1"), events.single())
        // The form's page answers (as its bridge does), which stops the presenter's 60 s wait.
        chat.chatPresenterRef!!.cancelWebFormTimeout()
        // The service is destroyed at the end of the test.
        controller.destroy()
    }
}
