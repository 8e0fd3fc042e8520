/*
 * Checks that four event types, each built by its own route (createFacebookBundle,
 * buildFacebookBundle on a checkout base, or mapEvent), put the id they carry under CI and that
 * id's final character under LD in the resulting Bundle. The Robolectric runner with a plain
 * Application lets real Bundle objects be built and read in a unit test. The one name provider is
 * passed to the events whose builders take it.
 */
package com.renmero.mobile.android.core.analytics.events

import android.app.Application
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddSingleItemToBasketEvent
import com.renmero.mobile.android.core.analytics.events.ordercheckout.PurchaseEventBase
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.feature.product.details.domain.analytics.ProductDetailViewEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Facebook bundles of the compiled-form events send the customer (or checkout) id under CI and its last
 * character under LD, as the source-form registration mapper does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacebookLastDigitTest {

    /**
     * Provider built from a lambda that returns "device" for any call.
     */
    private val names = FacebookEventNameProvider { "device" }

    /**
     * Anonymous checkout event whose only non-empty value is its checkout id; every other getter
     * returns null or an empty product list.
     */
    private val purchase = object : PurchaseEventBase() {
        override fun getEventType() = CheckoutType.NEW_ORDER
        // "C-13" is not numeric, so the expected LD of "3" shows the last character is taken as
        // text, not parsed as a digit.
        override fun getCheckoutId() = "C-13"
        override fun getDeliveryPoint() = null
        override fun getTotalPrice() = null
        override fun getProducts() = emptyList<AnalyticsProductItem>()
        override fun getOrderCount() = null
    }

    /**
     * Product for the detail-view event; only name, quantity, retailer product id and index are
     * set.
     */
    private val product = AnalyticsProductItem(
        brand = null, campaignId = null, campaignName = null, isFavorite = false, isFeatured = false, name = "Milk",
        price = null, productListName = null, quantity = 1, rating = null, retailerProductId = "p1", sellerId = null,
        index = 0, variant = null,
    )

    @Test
    fun ldIsTheLastCharacterOfTheId() {
        // One bundle per event, in a fixed order, so both assertions below compare position by
        // position.
        val bundles = listOf(
            RegistrationEvent("12345", null, false).createFacebookBundle(names),
            AddSingleItemToBasketEvent(PageId.ACCOUNT_SETTINGS, "p1", 1, null, "67890", false).createFacebookBundle(names),
            purchase.buildFacebookBundle("device"),
            ProductDetailViewEvent(product, "24682", false, null, false, 1, "url", null).mapEvent(names).bundle!!,
        )

        assertEquals(listOf("12345", "67890", "C-13", "24682"), bundles.map { it.getString("CI") })
        // Each LD is the final character of the CI above it: "12345" gives "5", "67890" gives "0",
        // "C-13" gives "3", "24682" gives "2".
        assertEquals(listOf("5", "0", "3", "2"), bundles.map { it.getString("LD") })
    }
}
