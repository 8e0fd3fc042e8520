/*
 * Emits add-to-basket analytics for smart-shop items. Product items are kept only when their
 * retailer product id matches an instant-shop item id. Nothing is sent when no product matches or
 * the first match has no currency. Otherwise the factory builds events from the matched products,
 * the basket snapshot's order id, a sectioned list name, the consent banner id and the
 * subscription status, and each event is passed to createEventId.
 */
package com.renmero.mobile.android.feature.instantshop.analytics

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventFactory
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.lib.instantshop.analytics.InstantShopAnalytics
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import javax.inject.Inject

internal class SmartShopAnalyticsTracker @Inject constructor(
    private val productAnalytics: ProductAnalyticsMapper,
    private val basketUseCase: BasketSnapshotProvider,
    private val userConsent: ConsentPreferences,
    private val subscriptionUseCase: SubscriptionStatusProvider,
    private val analyticsTracker: EventIdProvider,
) : InstantShopAnalytics {

    /**
     * Both collections are untyped, so elements of the wrong type are dropped silently rather than
     * failing; the result is always Unit.
     */
    override suspend fun trackItemsChanged(
        productItems: Collection<*>,
        instantShopItems: Collection<*>,
    ): Any? {
        // Instant-shop ids are collected into a set so each product's membership check is a hash
        // lookup.
        val productItemIds = instantShopItems.filterIsInstance<InstantShopItem>().map { it.id }.toSet()
        val filteredProducts = productItems.filterIsInstance<ProductItem>().filter { product ->
            product.retailerProductId in productItemIds
        }

        // The currency of the first matched product is used for every event, so mixed currencies
        // among matches are not reflected.
        val firstItemCurrency = filteredProducts.firstOrNull()?.currency

        // A null currency on the first match skips tracking even when later matches have one.
        if (filteredProducts.isEmpty() || firstItemCurrency == null) return Unit

        // A null basket snapshot gives a null order id, which is still passed to the factory.
        val orderId = basketUseCase.invoke()?.orderId
        val sectionSessionId = AnalyticsProductListBase.Sectioned(
            screenName = ScreenName.SMART_SHOP,
            screenSection = ScreenSection.OTHER,
        ).name

        val events = AddToBasketEventFactory.INSTANCE.createEvents(
            orderId,
            AddToCartType.ADD_SMART_SHOP_ITEMS,
            productAnalytics.fromProductItemList(filteredProducts, false, sectionSessionId) as List<AnalyticsProductItem>,
            firstItemCurrency,
            PageId.INSTANT_SHOP,
            userConsent.bannerId,
            subscriptionUseCase.fetchStatus(),
        )
        // Every event the factory returns is handed on in list order; an empty list sends nothing.
        events.forEach { event -> analyticsTracker.createEventId(event) }
        return Unit
    }
}
