/*
 * Handles a Cart in a fixed order on the view model. It stores the cart, tracks expanded checkout
 * groups, refreshes free-delivery progress and then updates the checkout groups.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.core.basket.domain.model.Cart

internal class BasketSplitViewModelCartHandler(private val viewModel: BasketSplitViewModel) {

    suspend operator fun invoke(cart: Cart) {
        viewModel.storeCart(cart)
        viewModel.expandedGroupsTracker.track(cart.checkoutGroups)
        viewModel.updateFreeDeliveryProgress(cart)
        viewModel.updateCheckoutGroups(cart.checkoutGroups)
    }
}
