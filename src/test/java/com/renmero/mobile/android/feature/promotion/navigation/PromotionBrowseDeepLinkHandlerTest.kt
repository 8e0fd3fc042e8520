/*
 * Checks that PromotionBrowseDeepLinkHandler turns the savings link into one browse route and
 * declines an unrelated link. The link is built from the app's savings path resource with a sortBy
 * query, and the extras map carries a source event id. The test then reads the single recorded
 * route field by field: the promotions flag, category, title, sort and event id.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The savings link opens the savings browse list (no group) with its sort and the link's source event; other links are declined. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionBrowseDeepLinkHandlerTest {

    @Test
    fun theSavingsLinkOpensAllSavings() {
        val routes = mutableListOf<Navigator.Route>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = PromotionBrowseDeepLinkHandler(object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        })
        // A fresh id for each run, so only a value actually passed through from the extras can
        // match it.
        val eventId = UUID.randomUUID()
        // The sortBy query value should become the route's sort option id.
        val link = Uri.parse("https://shop/" + activity.getString(ResourceIds.savingsDeepLinkPath) + "?sortBy=price")

        // The extras map holds the UUID under "sourceEventId"; the route is expected to carry that
        // same value.
        assertTrue(handler.handleDeepLink(activity, link, mapOf("sourceEventId" to eventId) as Map<String, String>))
        // A path the handler does not know is declined, leaving it to other handlers.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket"), emptyMap()))

        // Exactly one route was recorded, so the declined link navigated nowhere.
        val savings = routes.single() as BrowseItemsParams
        assertTrue(savings.isPromotions)
        assertEquals("", savings.category?.categoryId)
        // The title comes from the savingsTitle resource, not from the link.
        assertEquals(activity.getString(ResourceIds.savingsTitle), savings.title)
        assertEquals("price", savings.sortOptionId)
        // Equality with the random id shows that the event id travels unchanged from the extras
        // into the route.
        assertEquals(eventId, savings.sourceEventId)
    }
}
