/*
 * Builds one product whose alternatives count is 3 and checks that the show-substitutes event the
 * factory makes for it reports that count, as text, in its totalCount page attribute.
 */
package com.renmero.mobile.android.feature.product.domain.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class SubstitutesAnalyticsEventFactoryTest {

    @Test
    fun revealingAlternativesReportsTheProductsSubstitutesCount() {
        val zero = Money.zero(CurrencyUnit.GBP)
        // Every argument is given by name and nearly all are neutral (zero prices, empty lists,
        // nulls); only numberOfAlternatives = 3 feeds the assertion.
        val product = ProductItem(
            productId = "p-1008", retailerProductId = "r-1008", placementTrackId = null, description = "Cheddar", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = false,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
            additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 3,
            isVerifiedPurchase = false, categoryPath = emptyList(),
        )

        // The last argument, 2, differs from the product's count of 3, so a totalCount of "3"
        // shows the value comes from the product and not from this argument.
        val event = SubstitutesAnalyticsEventFactory.INSTANCE.createShowSubstitutesEvent(UUID.randomUUID(), product, 2)

        // single throws if the event has no totalCount attribute or has more than one, so a
        // missing or duplicated key fails the test as well as a wrong value.
        assertEquals(PageEvent.PageAttribute("totalCount", "3"), event.attributes.single { it.key == "totalCount" })
    }
}
