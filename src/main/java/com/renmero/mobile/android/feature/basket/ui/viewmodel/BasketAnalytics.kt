/*
 * The contract for the split basket's analytics. It covers the page view id, the view type, how
 * groups are loaded, viewed and checked out, a minimum spend that is not met, and taps on expand,
 * group actions, clear basket, failed payments, help and the split info.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import java.util.UUID
import org.joda.money.Money

/** What the split basket reports to analytics: its groups shown, loaded and checked out, and the customer's actions on them. */
interface BasketAnalytics {
    /**
     * Takes the page view id that the events which follow belong to.
     */
    fun setPageViewId(pageViewId: UUID)
    fun trackBasketViewType(viewType: BasketProductUiModel)
    fun trackCheckoutGroupLoaded(products: List<ProductItem>, value: Money, groupName: String, orderId: String?)
    /**
     * The position and free-delivery progress may be null, and so may the order id.
     */
    fun trackCheckoutGroupViewed(groupType: String, position: Int?, orderId: String?, freeDelivery: ProgressState?)
    /**
     * Returns a UUID for the click event, so the caller can link later steps of the checkout to
     * it.
     */
    fun trackCheckoutClicked(groupName: String, minimumSpendMet: Boolean, orderId: String?, itemCount: Int?, groupType: String, freeDelivery: ProgressState?): UUID
    fun trackCheckoutStarted(groupName: String, value: Money, productIds: List<String>, orderId: String?)
    /**
     * Gives both the required minimum and the current items price, so the gap can be worked out.
     */
    fun trackMinimumSpendNotMet(minimum: Money, itemsPrice: Money)
    fun trackGroupExpanded(expanded: Boolean)
    fun trackGroupActionClicked(groupName: String, action: String)
    fun trackClearBasketClicked(itemCount: Int)
    fun trackFailedPaymentsShown(amount: String)
    fun trackFailedPaymentsClicked()
    fun trackHelpClicked()
    fun trackSplitInfoViewed()
}
