/*
 * Builds a RemoveFromBasketEvent from two products and checks the RemoveFromCartEventV3 config it
 * exposes: total value, cart function, transaction id and the per-item mapping.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.googleanalytics.RemoveFromCartEventV3
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The remove event reports the removed value as a positive sum of price times quantity, and one
 * cart item per product.
 */
class RemoveFromBasketEventTest {

    /**
     * Only id, price and quantity vary between items; a null price leaves the Money price null.
     */
    private fun item(id: String, price: String?, quantity: Int) = AnalyticsProductItem(
        brand = null, campaignId = null, campaignName = null, isFavorite = false, isFeatured = false,
        name = "n-$id", price = price?.let { Money.parse("GBP $it") }, productListName = "basket",
        quantity = quantity, rating = null, retailerProductId = id, sellerId = null, index = 0, variant = null,
    )

    @Test
    fun valueIsThePositiveSumAndItemsAreMapped() {
        val event = RemoveFromBasketEvent(
            "order-1", AddToCartType.REMOVE_PRODUCT_FROM_BASKET, CurrencyUnit.GBP,
            listOf(item("a", "1.50", -2), item("b", null, -1)), eventLink = "link",
        )

        val config = event.config as RemoveFromCartEventV3
        // Item a gives 1.50 × -2 = -3.00, and item b has no price and adds nothing, so the
        // reported value is the positive 3.0.
        assertEquals(3.0, config.value, 0.0)
        assertEquals("remove_product_from_basket", config.cartFunction)
        assertEquals("order-1", config.ospTransactionID)
        assertEquals(listOf("a", "b"), config.items!!.map { it.itemID })
        // Each item's quantity keeps its negative sign; only the total value is turned positive.
        assertEquals(-2.0, config.items!![0].quantity, 0.0)
    }
}
