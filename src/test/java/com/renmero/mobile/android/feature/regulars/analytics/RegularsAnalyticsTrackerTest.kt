/*
 * Records each event the tracker hands to EventIdProvider, in order, and checks the two that
 * removing a regular produces: first a page event, then a regulars event carrying the analytics
 * config.
 */
package com.renmero.mobile.android.feature.regulars.analytics

import android.app.Application
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.regulars.analytics.events.RegularsEvent
import com.renmero.mobile.android.googleanalytics.RemoveFromRegularsEventV1
import java.util.UUID
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Removing a product from regulars sends the page event (removeAll false) and the remove_from_regulars event with the product's regular. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegularsAnalyticsTrackerTest {

    @Test
    fun removingARegularSendsThePageEventAndTheRegularsEvent() {
        val sent = mutableListOf<AnalyticsEvent>()
        // Each event is recorded before a fresh id is returned, so sent keeps the order of
        // sending.
        val tracker = RegularsAnalyticsTracker(EventIdProvider { sent += it; UUID.randomUUID() })
        val zero = Money.zero(CurrencyUnit.EUR)
        // productId p1 and retailerProductId r1 differ so the assertions show which id each field
        // carries; Regular(MONTHLY, 2) supplies the frequency and the 2 checked below.
        val product = ProductItem(
            productId = "p1", retailerProductId = "r1", placementTrackId = null, description = "Milk", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
            additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
            isVerifiedPurchase = false, categoryPath = emptyList(), regular = Regular(Regular.Frequency.MONTHLY, 2),
        )

        // The 3 in the list data reappears as 3.0 in the regulars event; the UUID passed here is
        // not checked.
        tracker.trackRemoveFromRegulars(product, UUID.randomUUID(), AnalyticsProductListData(null, 3))

        val page = sent[0] as PageEvent
        assertEquals("PRODUCT_REMOVED_FROM_REGULARS", page.type.name)
        // Attribute values in order: product id, retailer product id, and "false" for removeAll,
        // since one product is removed.
        assertEquals(listOf("p1", "r1", "false"), page.attributes.map { it.value })
        // The frequency appears by name, the id is r1 rather than p1, the description is Milk, and
        // 3 and 2 arrive as doubles; the empty string matches the product's empty brand and size.
        assertEquals(RemoveFromRegularsEventV1("MONTHLY", "r1", 3.0, "", "Milk", 2.0), (sent[1] as RegularsEvent).config)
    }
}
