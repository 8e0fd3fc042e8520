/*
 * Feeds product and non-product links to ProductDetailsDeepLinkHandler, built with the real
 * ProductUriParser and a recording navigator. It checks which links the handler claims and which
 * product ids it launches. handleDeepLink returns true for a link it handles, and every launch is
 * recorded in call order.
 */
package com.renmero.mobile.android.feature.product.details.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsDeepLinkHandlerTest {

    /**
     * One entry per launch, in call order: the product id paired with the isFromBasket flag.
     */
    private val launched = mutableListOf<Pair<String, Boolean>>()
    private val navigator = object : ProductDetailsNavigator {
        override fun launch(
            activity: Activity, productId: String, quantity: Double, isSponsored: Boolean, isEditable: Boolean,
            promotedCampaign: PromotedCampaign?, analyticsProductListData: AnalyticsProductListData,
            position: Int?, productDetailsScreenConfiguration: ProductDetailsScreenConfiguration?, isFromBasket: Boolean,
        ) {
            launched += productId to isFromBasket
        }
    }

    @Test
    fun productLinksOpenTheirProductAndOtherLinksAreLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = ProductDetailsDeepLinkHandler(navigator, ProductUriParser())
        // The handler takes a String map, so this map, which holds a Boolean under externalLink,
        // is cast to that type unchecked.
        val external: Map<String, Any> = mapOf("externalLink" to true)
        @Suppress("UNCHECKED_CAST")
        val extras = external as Map<String, String>

        // The three product forms: the id from the sku query on the id path, from the last segment
        // on the important path, and from the sku query on the sku path.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/path_route_product_id?sku=42"), extras))
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/path_route_product_important/77"), emptyMap()))
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/path_route_product_sku?sku=55"), emptyMap()))
        // The id path without a sku query and a basket link are not claimed, and neither launches
        // anything.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/path_route_product_id"), emptyMap()))
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket/1"), emptyMap()))

        // Only the first link, the one sent with the externalLink extra, records isFromBasket as
        // true.
        assertEquals(listOf("42" to true, "77" to false, "55" to false), launched)
    }
}
