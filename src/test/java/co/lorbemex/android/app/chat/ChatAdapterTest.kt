package co.lorbemex.android.app.chat

import android.widget.FrameLayout
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.data.ChatMessageChangeListener
import co.lorbemex.android.app.chat.data.ChatMessageDataSource
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.ui.style.UjetStyle
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * The chat list's row for a message the user sent shows its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ChatAdapterTest {

    @Test
    fun sentMessageRowShowsItsText() {
        SupportSdkFixture.init()
        val host = SupportSdkFixture.host()
        val adapter = ChatAdapter(host, UjetStyle.getInstance(host, EntryPointFactory.provideEntryPoint(Configuration::class.java)), host)
        val message = EndUserChatMessage.createPending(1, Date(), "Where is my order?")
        adapter.dataSource = object : ChatMessageDataSource {
            override var ready = true
            override val count = 1
            override val hasMultipleAgents = false
            override fun clear() = Unit
            override fun getMessageAt(index: Int): ChatMessage? = if (index == 0) message else null
            override fun setListener(listener: ChatMessageChangeListener?) = Unit
        }

        val holder = adapter.onCreateViewHolder(FrameLayout(host), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Where is my order?", holder.itemView.findViewById<TextView>(R.id.message)!!.text.toString())
    }
}
