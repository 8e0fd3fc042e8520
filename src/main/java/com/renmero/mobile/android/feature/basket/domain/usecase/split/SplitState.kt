package com.renmero.mobile.android.feature.basket.domain.usecase.split

import com.renmero.mobile.core.basket.domain.model.Cart

/**
 * Show carries the checkout groups to display; Hidden carries none.
 */
sealed class SplitState {
    object Hidden : SplitState()
    data class Show(val deliveriesGroups: List<Cart.CheckoutGroup>) : SplitState()
}
