package co.lorbemex.android.service.chat

import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The chat list orders messages by their server timestamp, not by when the device sent them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ChatMessageManagerTest {

    @Test
    fun aSentMessageSortsByTheServerTimeItWasEchoedWith() {
        val manager = ChatMessageManager()
        // Sent at 10:05 on the device clock; the server stamps it 10:00.
        manager.postMessage(EndUserChatMessage.createPending(1, Date(605_000), "mine"), true)
        manager.postMessage(EndUserChatMessage.createSent(1, "s1", Date(600_000), "mine", 5), false)
        // Another message the server stamped 10:02.
        manager.postMessage(EndUserChatMessage.createSent(2, "s2", Date(602_000), "later", 6), false)

        assertEquals(listOf("mine", "later"), manager.messages.map { (it as EndUserChatMessage).message })
    }
}
