/*
 * Tests the chat adapter's row binding on its own. rowOf builds an adapter on a host activity and
 * gives it a one-item data source that returns the given message at index 0. It then creates and
 * binds a holder of the view type reported for position 0 and returns its item view. Two tests
 * read the text of a sent message row and the file name of a sent document row. A third test adds
 * a footer, sets no data source, and checks that binding position 0 places the footer inside the
 * row's root_view.
 */
package co.lorbemex.android.app.chat

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.data.ChatMessageChangeListener
import co.lorbemex.android.app.chat.data.ChatMessageDataSource
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserDocumentChatMessage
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
 * The chat list's rows for what the user sent: a message shows its text, a document its file name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ChatAdapterTest {

    private fun rowOf(message: ChatMessage): View {
        SupportSdkFixture.init()
        val host = SupportSdkFixture.host()
        val adapter = ChatAdapter(host, UjetStyle.getInstance(host, EntryPointFactory.provideEntryPoint(Configuration::class.java)), host)
        // Smallest data source that works here: it is ready, holds one message and has a single
        // agent. clear and setListener do nothing because nothing changes the data.
        adapter.dataSource = object : ChatMessageDataSource {
            override var ready = true
            override val count = 1
            override val hasMultipleAgents = false
            override fun clear() = Unit
            // Any index other than 0 yields null.
            override fun getMessageAt(index: Int): ChatMessage? = if (index == 0) message else null
            override fun setListener(listener: ChatMessageChangeListener?) = Unit
        }

        // The view type comes from the adapter for position 0, so the holder fits the row that is
        // bound next.
        val holder = adapter.onCreateViewHolder(FrameLayout(host), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun sentMessageRowShowsItsText() {
        val row = rowOf(EndUserChatMessage.createPending(1, Date(), "Where is my order?"))

        assertEquals("Where is my order?", row.findViewById<TextView>(R.id.message)!!.text.toString())
    }

    @Test
    fun sentDocumentRowShowsItsFileName() {
        val file = MediaFile.create(1, MediaFile.Type.Doc, MediaFile.Status.Selected, "receipt.pdf", null, null)
        val row = rowOf(EndUserDocumentChatMessage.createPending(1, Date(), file))

        // Only the file name is read back from the bound document row.
        assertEquals("receipt.pdf", row.findViewById<TextView>(R.id.file_name)!!.text.toString())
    }

    @Test
    fun footerAloneBindsAtTheFirstRow() {
        SupportSdkFixture.init()
        val host = SupportSdkFixture.host()
        val adapter = ChatAdapter(host, UjetStyle.getInstance(host, EntryPointFactory.provideEntryPoint(Configuration::class.java)), host)
        // No data source is set, so the footer is the only item and sits at position 0.
        val footer = TextView(host)
        adapter.footerViews.add(footer)

        val holder = adapter.onCreateViewHolder(FrameLayout(host), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Binding moves the footer view into the holder's root_view.
        assertEquals(holder.itemView.findViewById<View>(R.id.root_view), footer.parent)
    }
}
