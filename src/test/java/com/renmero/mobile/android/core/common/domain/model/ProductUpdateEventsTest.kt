/*
 * Checks that the favourite, list and regular update events, applied to a product list through
 * mapList, change only the item whose retailerProductId matches the event's id and return the
 * other items as they were. Each event carries a retailer id and the new value to set.
 */
package com.renmero.mobile.android.core.common.domain.model

import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProductUpdateEventsTest {

    /**
     * Builds a product whose ids and description all equal the given id; it starts not favourite,
     * not in a list, with a weekly regular and zero prices.
     */
    private fun product(id: String): ProductItem {
        val zero = Money.zero(CurrencyUnit.EUR)
        return ProductItem(
            productId = id, retailerProductId = id, placementTrackId = null, description = id, productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = Regular(Regular.Frequency.WEEKLY, 1), crossSell = false, taxCodes = emptyList(),
            numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
        )
    }

    @Test
    fun eachEventChangesOnlyTheItemWithItsRetailerId() {
        val items = listOf(product("a"), product("b"))

        val favourited = FavoriteUpdateEvent("b", true).mapList(items)
        // Only "b" matches, so only the second item becomes favourite.
        assertEquals(listOf(false, true), favourited.map { it.isFavorite })

        val listed = ListUpdateEvent("a", true).mapList(items)
        assertEquals(listOf(true, false), listed.map { it.isInList })

        // A null regular clears the field on the matched item, and the unmatched item stays equal
        // to its input.
        val unregular = RegularUpdateEvent("a", null).mapList(items)
        assertNull(unregular[0].regular)
        assertEquals(items[1], unregular[1])
    }
}
