/*
 * Runs the deep-link handler with a real UriPathResolver over the activity's resources and a
 * navigator lambda that collects destinations. The prefix and shop path segment are read from
 * string resources, so the test keeps matching whatever those resources hold. The handler must
 * refuse two links and then accept a well-formed one. The accepted link must turn into exactly one
 * destination carrying the link's extras.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.shopinshop.ShopInShopStringIds
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopDestination
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A shop-in-shop link opens the shop its path names, with the link's source and title; links without the prefix or a shop id are left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInShopDeepLinkHandlerTest {

    @Test
    fun aLinkWithAShopIdOpensThatShop() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Every destination the navigator receives lands here, including any from links the
        // handler should have refused.
        val opened = mutableListOf<ShopInShopDestination>()
        val handler = ShopInShopDeepLinkHandler(
            ShopInShopNavigator { _, destination -> opened += destination },
            UriPathResolver(activity.resources),
        )
        // Both path parts come from string resources, so the URIs below are built from the same
        // values the resolver reads.
        val prefix = activity.getString(ShopInShopStringIds.prefixStringId)
        val shopId = activity.getString(ShopInShopStringIds.urlPatternStringId)
        val sourceEventId = UUID.randomUUID()

        // Both refused links are tried before the accepted one, so opened.single() below also
        // proves neither of them reached the navigator.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket/$shopId"), emptyMap<String, Any>()))
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/$prefix/"), emptyMap<String, Any>()))
        // The extras' keys sourceEventId, source and title must come out as the destination's
        // sessionId, source and label, as the assertion below pairs them.
        val extras = mapOf("sourceEventId" to sourceEventId, "source" to PageViewEvent.Source.CONTENT_BLOCK, "title" to "Bakery")
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/$prefix/$shopId/"), extras))

        // single() throws unless exactly one destination was opened.
        val destination = opened.single()
        assertEquals(listOf<Any?>(activity, shopId, sourceEventId, PageViewEvent.Source.CONTENT_BLOCK, "Bakery"),
            listOf(destination.activity, destination.name, destination.sessionId, destination.source, destination.label))
    }
}
