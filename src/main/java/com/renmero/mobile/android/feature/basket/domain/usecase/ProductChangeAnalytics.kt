/*
 * Logs a basket quantity change as an analytics page view. When exactly one unit is added to an
 * empty basket, it resets the basket analytics first. The page view is sent from a coroutine
 * launched on the injected scope, so logEvent returns before the subscription status is fetched
 * and the event is tracked.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.basket.analytics.BasketPageAnalytics
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductChangeAnalytics @Inject constructor(
    private val basketAnalytics: BasketPageAnalytics,
    private val basketProvider: BasketSnapshotProvider,
    private val subscriptionRepository: SubscriptionStatusProvider,
    private val scope: CoroutineScope
) : BasketEventLogger {

    override fun logEvent(
        page: String,
        product: ProductItem,
        changeInQuantity: Int,
        productListAnalyticsData: AnalyticsProductListData,
        addRemoveProductActionType: String
    ) {
        // A null snapshot counts as empty. Only a change of exactly 1 triggers the reset, so
        // adding 2 to an empty basket does not.
        if (basketProvider()?.items.isNullOrEmpty() && changeInQuantity == 1) {
            basketAnalytics.reset()
        }

        // The order id is read from the snapshot when the coroutine runs, not at call time.
        scope.launch {
            basketAnalytics.trackPageView(
                PageId.fromValue(page),
                product,
                changeInQuantity,
                null,
                productListAnalyticsData,
                AddToCartType.fromValue(addRemoveProductActionType),
                basketProvider()?.orderId,
                subscriptionRepository.fetchStatus()
            )
        }
    }
}
