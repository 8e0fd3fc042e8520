package co.lorbemex.android.ui.adapters

import android.widget.FrameLayout
import android.widget.TextView
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.style.UjetStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * A content card an agent sends in the chat (a page of the chat's content-card pager) shows its title and body.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ContentCardsAdapterTest {

    @Test
    fun cardShowsItsTitleAndBody() {
        SupportSdkFixture.init()
        val host = SupportSdkFixture.host()
        val style = UjetStyle.getInstance(host, EntryPointFactory.provideEntryPoint(Configuration::class.java))
        val adapter = ContentCardsAdapter(listOf(ContentCard(title = "Your order", body = "Arrives at 10:00")), style, null, 0, "card", "link", null)

        val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Your order", holder.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Arrives at 10:00", holder.itemView.findViewById<TextView>(R.id.message_body)!!.text.toString())
    }
}
