/*
 * Sends shopping-list analytics through the event id provider: list-level clicks, screen events,
 * and add-to-basket events for products added from a list. sendEvents chooses between two event
 * formats using the GA4 add-to-basket feature flag. It either sends one legacy event per product
 * or sends events built by a factory from mapped analytics products and the current basket's order
 * id. Customer id and subscription status are read from injected providers at send time.
 */
package com.renmero.mobile.android.feature.shoppinglists.analytics

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventFactory
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventOld
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.shoppinglists.analytics.events.ShoppingListEvent
import com.renmero.mobile.android.feature.shoppinglists.ui.ListEventsFactory
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import java.util.UUID

/**
 * Holds no state of its own, so each call reads basket, consent and subscription data afresh.
 */
class BasketAnalyticsTracker @javax.inject.Inject constructor(
    private val analyticsManager: EventIdProvider,
    private val basketProvider: BasketSnapshotProvider,
    private val productAnalytics: ProductAnalyticsMapper,
    private val screenNameProvider: ConsentPreferences,
    private val subscriptionManager: SubscriptionStatusProvider,
    private val featureFlags: IsFeatureEnabledUseCase,
) : ShoppingListsAnalyticsTracker {
    override fun trackEvent(listId: UUID?, listName: String) {
        // A null list id sends nothing. Otherwise the add-all-to-trolley click and the list event
        // are both sent, in that order.
        listId?.let {
            analyticsManager.createEventId(ListEventsFactory.INSTANCE.addAllToTrolleyClicked(listId, listName))
            analyticsManager.createEventId(ShoppingListEvent(listName, ShoppingListEvent.Action.AllProductsAddedToBasket))
        }
    }

    override suspend fun sendEvents(
        productListName: String,
        listId: String,
        events: List<*>,
    ) {
        // Only ProductItem entries count, and other elements of the untyped list are dropped
        // before indexing, so positions refer to the filtered list.
        val list = events.filterIsInstance<ProductItem>()
        // Currency comes from the first product alone and is used for the whole batch.
        val currency = list.firstOrNull()?.currency

        // An empty batch, or a first product without a currency, sends nothing.
        if (list.isEmpty() || currency == null) return

        if (!featureFlags.isEnabled(FeatureFlag.GA4_ADD_TO_BASKET)) {
            // Legacy path: each product gets one event with quantity 1 and productIndex set to its
            // position, so three products give indexes 0, 1 and 2. Subscription status is fetched
            // again for each product.
            list.forEachIndexed { index, item ->
                analyticsManager.createEventId(
                    AddToBasketEventOld(
                        pageId = PageId.SHOPPING_LIST_DETAIL,
                        retailerProductId = item.retailerProductId,
                        name = item.description,
                        quantity = 1,
                        price = item.price.finalCost,
                        variant = item.productSize,
                        brand = item.brand,
                        productListName = productListName,
                        customerId = screenNameProvider.bannerId,
                        productIndex = index,
                        hasActiveSubscription = subscriptionManager.fetchStatus(),
                        addToCartType = AddToCartType.SHOPPING_LIST,
                    ),
                )
            }
        } else {
            // With no basket snapshot the basket id is null, and events are still created.
            val basket = basketProvider.invoke()
            val basketId: String? = basket?.orderId
            // Each product is mapped with its index, quantity 1, and the fixed list name
            // "shopping-list: other".
            val productList = list.mapIndexed { index, item ->
                productAnalytics.fromProductItem(item, index, null, null, false, 1, "shopping-list: other", null, null, null, null)
            }

            // Every event the factory returns is sent, in the order returned.
            AddToBasketEventFactory.INSTANCE.createEvents(
                basketId,
                AddToCartType.SHOPPING_LIST,
                productList,
                currency,
                PageId.SHOPPING_LIST_DETAIL,
                screenNameProvider.bannerId,
                subscriptionManager.fetchStatus(),
            ).forEach { event ->
                analyticsManager.createEventId(event)
            }
        }
    }

    override fun trackScreen(screenName: String) {
        // The screen name is passed in the position where the other list events take the list
        // name.
        analyticsManager.createEventId(ShoppingListEvent(screenName, ShoppingListEvent.Action.ProductAddedToBasket))
    }
}
