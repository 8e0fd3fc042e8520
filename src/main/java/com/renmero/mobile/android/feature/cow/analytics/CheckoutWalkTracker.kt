/*
 * Records a checkout-walk page view in basket analytics for a product. It adds the active basket's
 * order id and the user's subscription status to the product data.
 */
package com.renmero.mobile.android.feature.cow.analytics

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.basket.analytics.BasketPageAnalytics
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider

class CheckoutWalkTracker @Inject constructor(
    private val basketUseCase: BasketSnapshotProvider,
    private val subscriptionRepository: SubscriptionStatusProvider,
    private val basketAnalytics: BasketPageAnalytics,
) {

    suspend fun trackCheckoutWalk(
        orderWasCreated: Boolean,
        productItem: ProductItem,
        productAdditionSource: String,
        productListData: AnalyticsProductListData?,
    ) {
        // The tracked type is 1 when an order was created and -1 otherwise, so orderWasCreated =
        // false sends -1.
        val type = if (orderWasCreated) 1 else -1
        val basket = basketUseCase.invoke()
        // A null basket snapshot gives a null orderId, and the page view is still tracked.
        val orderId = basket?.orderId
        // The basket and the subscription status are fetched one after the other, and both finish
        // before the tracking call.
        val subscribed = subscriptionRepository.fetchStatus()
        // The page id is always CHECKOUT_WALK and the add-to-cart type is always FOP; only the
        // product, source, list data and the three derived values change between calls.
        basketAnalytics.trackPageView(
            PageId.CHECKOUT_WALK,
            productItem,
            type,
            productAdditionSource,
            productListData,
            AddToCartType.FOP,
            orderId,
            subscribed
        )
    }
}
