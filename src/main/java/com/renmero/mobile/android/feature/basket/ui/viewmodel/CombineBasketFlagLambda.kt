package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.core.basket.domain.model.Cart

// Pairs the basket with its enabled flag.
class CombineBasketFlagLambda {
    /**
     * Holds no state, so one instance can serve every combine call.
     */
    fun combine(cart: Cart, enabled: Boolean): BasketWithFlag {
        return BasketWithFlag(cart, enabled)
    }
}
