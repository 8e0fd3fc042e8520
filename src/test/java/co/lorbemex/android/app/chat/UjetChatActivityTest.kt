/*
 * Starts UjetChatActivity with error code 500 and a message in its intent, lets queued work run,
 * then finds the ChatFragment by tag to check the error text and error type its arguments
 * received, along with the action bar title.
 */
package co.lorbemex.android.app.chat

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

/** The chat screen: it hosts the chat, handing it a connect error other than 409 as the general connect failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetChatActivityTest {

    @Test
    fun hostsTheChatWithTheConnectFailure() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetChatActivity::class.java)
            .putExtra("error_code", 500).putExtra("error_message", "server down")
        val activity = Robolectric.buildActivity(UjetChatActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        val chat = activity.supportFragmentManager.findFragmentByTag("ChatFragment") as ChatFragment
        assertEquals(app.getString(R.string.ujet_error_chat_connect_fail_android), chat.requireArguments().getString("error_message"))
        // A false error_type is what a code other than 409 is expected to produce.
        assertEquals(false, chat.requireArguments().getBoolean("error_type"))
        // The title is the chat title string upper-cased, read from resources rather than written
        // out.
        assertEquals(app.getString(R.string.ujet_chat_title).uppercase(), activity.supportActionBar?.title)
    }
}
