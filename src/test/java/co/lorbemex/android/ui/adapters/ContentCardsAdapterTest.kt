/*
 * Each test builds ContentCardsAdapter from a list of cards, the style UjetStyle gives for the
 * host activity, and the same fixed remaining arguments. It creates one view holder in a plain
 * FrameLayout parent and binds it by position. The checks read the views under the holder's item
 * view. Binding one holder twice checks that what the first card put into the views is replaced by
 * the second.
 */
package co.lorbemex.android.ui.adapters

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.domain.chat.ContentCardButton
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetStyle
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * A content card an agent sends in the chat (a page of the chat's content-card pager) shows its title and body, and its
 * image rounded; a page bound again to another card shows only that card's buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ContentCardsAdapterTest {

    @Test
    fun cardShowsItsTitleAndBody() {
        SupportSdkFixture.init()
        val host = SupportSdkFixture.host()
        // The style is taken from UjetStyle with the Configuration entry point for the host, the
        // same way in every test.
        val style = UjetStyle.getInstance(host, EntryPointFactory.provideEntryPoint(Configuration::class.java))
        val adapter = ContentCardsAdapter(listOf(ContentCard(title = "Your order", body = "Arrives at 10:00")), style, null, 0, "card", "link", null)

        // A bare FrameLayout serves as parent and 0 as view type; the holder is not attached to
        // any list.
        val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Your order", holder.itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Arrives at 10:00", holder.itemView.findViewById<TextView>(R.id.message_body)!!.text.toString())
    }

    @Test
    fun cardImageIsShownRounded() {
        SupportSdkFixture.init()
        val host = SupportSdkFixture.host()
        val style = UjetStyle.getInstance(host, EntryPointFactory.provideEntryPoint(Configuration::class.java))
        val photo = File(host.cacheDir, "card.png")
        // A 6 by 4 bitmap is written as a PNG into the cache, and its path becomes the card's only
        // image.
        photo.outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val adapter = ContentCardsAdapter(listOf(ContentCard(title = "Your order", images = listOf(photo.path))), style, null, 0, "card", "link", null)

        val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(holder, 0)

        val image = holder.itemView.findViewById<ImageView>(R.id.image)!!
        // awaitUntil polls until the drawable is a RoundedBitmapDrawable, so the check does not
        // depend on the image being set during bind itself.
        assertTrue(SupportSdkFixture.awaitUntil { image.drawable is RoundedBitmapDrawable })
    }

    @Test
    fun pageBoundAgainToAnotherCard_showsOnlyThatCardsButtons() {
        SupportSdkFixture.init()
        val host = SupportSdkFixture.host()
        val style = UjetStyle.getInstance(host, EntryPointFactory.provideEntryPoint(Configuration::class.java))
        val cards = listOf(
            ContentCard(title = "Your order", buttons = listOf(ContentCardButton(title = "Track"))),
            ContentCard(title = "Your refund", buttons = listOf(ContentCardButton(title = "Details")))
        )
        val adapter = ContentCardsAdapter(cards, style, null, 0, "card", "link", null)

        val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(holder, 0)
        // The holder bound to card 0 is bound again to card 1, as a pager reusing a page would do.
        adapter.onBindViewHolder(holder, 1)

        val buttons = holder.itemView.findViewById<LinearLayout>(R.id.button_container)!!
        // The buttons are read in order: "Track" from the first bind must be gone, leaving exactly
        // ["Details"].
        assertEquals(listOf("Details"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as FancyButton).text.toString() })
    }
}
