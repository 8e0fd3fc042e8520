/*
 * Runs RecommendProductsViewModel against a hand-written PageViewTracker that returns one fixed
 * page view id. The tracker records in events whatever analytics event each listener passed to
 * setEventListener builds from that id. The view model reports through RelatedProductsTracker into
 * this tracker, so events shows which impressions and clicks it reported. Each test feeds state
 * updates or queries and checks events alongside the view model's state and query flows.
 */
package com.renmero.mobile.android.lib.product.recommend

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewState.RecommendationsState
import com.renmero.mobile.android.lib.product.recommend.analytics.RelatedProductsButtonClickEvent
import com.renmero.mobile.android.lib.product.recommend.analytics.RelatedProductsButtonImpressionEvent
import com.renmero.mobile.android.lib.product.recommend.analytics.RelatedProductsTracker
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RecommendProductsViewModelTest {
    private val pageViewId = UUID.randomUUID()
    private val events = mutableListOf<Any?>()
    /**
     * setEventListener invokes the listener at once with the fixed id, so registering a listener
     * counts as emitting its event; a null listener adds null to events.
     */
    private val tracker = object : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = pageViewId
        override fun getCurrentPageViewId(): UUID = pageViewId
        override fun getLastPageViewId(): UUID = pageViewId
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: ((UUID) -> AnalyticsEvent)?) {
            events += tracker?.invoke(pageViewId)
        }
    }
    private val viewModel = RecommendProductsViewModel(RelatedProductsTracker(tracker))

    /**
     * A minimal available product whose id, retailer id and description are all the given id,
     * priced at zero euros.
     */
    private fun product(id: String): ProductItem {
        val zero = Money.zero(CurrencyUnit.EUR)
        return ProductItem(
            productId = id, retailerProductId = id, placementTrackId = null, description = id, productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(),
            numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
        )
    }

    @Test
    fun recommendationsShowAndAreReportedOncePerProductAndPage() {
        val state = RecommendProductsViewState().withRecommendations(product("a"), listOf(product("b"), product("c")))
        // The same state is set twice, yet only one impression may result.
        viewModel.updateState(state)
        viewModel.updateState(state)

        assertTrue(viewModel.state.value is RecommendationsState.Success)
        // One impression for the main product a, not one per recommended product b and c.
        assertEquals(listOf(RelatedProductsButtonImpressionEvent(pageViewId, "a")), events)
    }

    @Test
    fun aQueryIsReportedAsAClickOnlyWhileRecommendationsShow() {
        // With no recommendations shown, a query reports nothing and the state stays Empty.
        viewModel.onQueryChanged("a")
        assertEquals(emptyList<Any?>(), events)
        assertEquals(RecommendationsState.Empty, viewModel.state.value)

        viewModel.updateState(RecommendProductsViewState().withRecommendations(product("a"), listOf(product("b"))))
        // Drops any events from the state update, so only the query's event is checked.
        events.clear()
        viewModel.onQueryChanged("a")
        // Now that recommendations are shown, the query is reported as a click event for product
        // a.
        assertEquals(listOf(RelatedProductsButtonClickEvent(pageViewId, "a", 1)), events)
        // The query flow holds the new query.
        assertEquals("a", viewModel.query.value.value)
    }
}
