package com.renmero.mobile.android.feature.shoppinglists.analytics

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventFactory
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventOld
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.shoppinglists.analytics.events.BasketEvent
import com.renmero.mobile.android.feature.shoppinglists.ui.ListEventsFactory
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import java.util.UUID

class BasketAnalyticsTracker(
    private val analyticsManager: EventIdProvider,
    private val basketProvider: BasketSnapshotProvider,
    private val productAnalytics: ProductAnalyticsMapper,
    private val screenNameProvider: ConsentPreferences,
    private val subscriptionManager: SubscriptionStatusProvider,
    private val featureFlags: IsFeatureEnabledUseCase,
) : ShoppingListsAnalyticsTracker {
    /**
     * A null listId sends nothing. Otherwise the list-level event and the basket event are both
     * sent.
     */
    override fun trackEvent(listId: UUID?, listName: String) {
        listId?.let {
            analyticsManager.createEventId(ListEventsFactory.instance.addAllToTrolleyClicked(listId, listName))
            analyticsManager.createEventId(BasketEvent(listName, BasketEvent.Type.AllProductsAddedToBasket))
        }
    }

    override suspend fun sendEvents(
        productListName: String,
        listId: String,
        list: List<ProductItem>,
    ) {
        // The currency comes from the first item alone and is applied to the whole list.
        val currency = list.firstOrNull()?.currency

        // An empty list, or a first item without a currency, sends no events on either path.
        if (list.isEmpty() || currency == null) return

        if (!featureFlags.isEnabled(FeatureFlag.GA4_ADD_TO_BASKET)) {
            // The legacy path sends one event per item with a zero-based position and a quantity
            // of 1. It calls fetchStatus again for each item.
            list.forEachIndexed { index, item ->
                analyticsManager.createEventId(
                    AddToBasketEventOld(
                        pageId = PageId.SHOPPING_LIST_DETAIL,
                        retailerProductId = item.retailerProductId,
                        productName = item.description,
                        quantity = 1,
                        value = item.price.amount,
                        productSize = item.productSize,
                        brand = item.brand,
                        screenName = productListName,
                        bannerId = screenNameProvider.bannerId,
                        positionInList = index,
                        isSubscribed = subscriptionManager.fetchStatus(),
                        addToCartType = AddToCartType.SHOPPING_LIST,
                    ),
                )
            }
        } else {
            // With no basket, basketId stays null and is still passed to the factory.
            val basket = basketProvider.invoke()
            val basketId: String? = basket?.orderId
            // Every product is reported under the same fixed category with quantity 1, keeping its
            // list index as its position.
            val productList = list.mapIndexed { index, item ->
                productAnalytics.fromProductItem(
                    productItem = item,
                    position = index,
                    categoryName = "shopping-list: other",
                    quantity = 1,
                )
            }

            val events = AddToBasketEventFactory.createEvents(
                basketId = basketId,
                addToCartType = AddToCartType.SHOPPING_LIST,
                productList = productList,
                currency = currency,
                pageId = PageId.SHOPPING_LIST_DETAIL,
                bannerId = screenNameProvider.bannerId,
                isSubscribed = subscriptionManager.fetchStatus(),
            )

            events.forEach { event ->
                analyticsManager.createEventId(event)
            }
        }
    }

    override fun trackScreen(screenName: String) {
        // The screen name is sent as a ProductAddedToBasket event, not as a page view.
        analyticsManager.createEventId(BasketEvent(screenName, BasketEvent.Type.ProductAddedToBasket))
    }
}
