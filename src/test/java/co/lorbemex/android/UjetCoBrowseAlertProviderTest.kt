/*
 * Drives a chat end to end under Robolectric. The chat service is started and bound by hand, the
 * chat activity is set up, and the co-browse action is invoked on the chat fragment. The test then
 * checks which dialog path ran. The provider is set before init, and the After hook clears it
 * again.
 */
package co.lorbemex.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.fragment.app.DialogFragment
import co.lorbemex.android.app.chat.ChatFragment
import co.lorbemex.android.app.chat.ChatFragmentChatActionsMenuListener
import co.lorbemex.android.app.chat.UjetChatActivity
import co.lorbemex.android.app.common.BasicAlertDialogFragment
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

/**
 * The host's co-browse alert provider: when the user asks for co-browsing from the chat's actions, the host's own
 * confirmation is asked for, in place of the SDK's dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetCoBrowseAlertProviderTest {

    /** The SDK keeps the provider for the process; later tests start without it. */
    @After
    fun forget() = UjetInternal::class.java.getDeclaredField("cobrowseAlertProvider").apply { isAccessible = true }.set(null, null)

    @Test
    fun coBrowseFromTheChat_asksTheHostsConfirmation() {
        // Records each context the provider is asked with. The dialog and consent callbacks are
        // never called, so the provider opens no dialog.
        val asked = mutableListOf<Context>()
        Ujet.setCoBrowseAlertProvider(object : CoBrowseAlertProvider() {
            override fun showCoBrowseConfirmationDialog(
                context: Context,
                dialogInstance: (DialogFragment) -> Unit,
                consentStatus: (consentStatus: Boolean) -> Unit
            ) {
                asked += context
            }
        })
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetChatService::class.java).putExtra("menu_id", 2)
        // startCommand delivers the intent as the service's first start, which sets off the chat.
        val controller = Robolectric.buildService(UjetChatService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // The chat is created asynchronously, so the test polls until the service's chat manager
        // holds one.
        assertTrue(SupportSdkFixture.awaitUntil { service.chatManager?.chat != null })
        // Robolectric binds nothing on its own, so the service's own binder is registered for
        // bindService. The chat fragment can then reach this same service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UjetChatService::class.java), service.onBind(intent))
        // Gives Robolectric a current WebView package before the chat activity is set up.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = Robolectric.buildActivity(UjetChatActivity::class.java, Intent(app, UjetChatActivity::class.java)).setup().get()
        SupportSdkFixture.idle()
        val chat = activity.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
        // Waits until the fragment is bound to this service, so onCoBrowse acts on the running
        // chat.
        assertTrue(SupportSdkFixture.awaitUntil { chat.chatService === service })

        ChatFragmentChatActionsMenuListener(chat).onCoBrowse()
        SupportSdkFixture.idle()

        // Only the activity was handed to the host's provider, and no SDK alert dialog fragment
        // was added under the chat fragment.
        assertEquals(listOf(activity), asked)
        assertTrue(chat.childFragmentManager.fragments.none { it is BasicAlertDialogFragment })
        controller.destroy()
    }
}
