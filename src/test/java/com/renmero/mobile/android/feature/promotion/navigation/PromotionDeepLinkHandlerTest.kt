/*
 * Checks that PromotionDeepLinkHandler accepts its query-form link and declines an unrelated one.
 * The accepted link's promoId becomes the promotion id of an OFFER details route, its sortBy
 * becomes the route's sort option, and no filters come from the query. A recording Navigator
 * collects the routes, and the link path comes from the app's string resource.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A promotion link in its query form opens the offer its promoId names, with the link's sort (the id is not read as
 * a filter); other links are left to other handlers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionDeepLinkHandlerTest {

    @Test
    fun theQueryLinkOpensItsOfferWithItsSort() {
        val routes = mutableListOf<Navigator.Route>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = PromotionDeepLinkHandler(object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        })
        // Reads the query-form path from resources, so the test follows that resource's value.
        val path = activity.getString(ResourceIds.promotionQueryDeepLinkPath)

        // The link carries promoId=42 and sortBy=price as query parameters.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/$path?promoId=42&sortBy=price"), emptyMap()))
        // An unrelated path returns false and adds no route.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket"), emptyMap()))

        // single() also proves that the declined link navigated nowhere.
        val offer = routes.single() as PromotionDetailsParams
        assertEquals("42", offer.promotionId)
        assertEquals(PromotionType.OFFER, offer.promotionType)
        // The sort option is taken from sortBy.
        assertEquals("price", offer.sortAndFilters?.sortOptionId)
        // Filters are null or empty, so promoId was not read as a filter.
        assertTrue(offer.sortAndFilters?.filters.isNullOrEmpty())
    }
}
