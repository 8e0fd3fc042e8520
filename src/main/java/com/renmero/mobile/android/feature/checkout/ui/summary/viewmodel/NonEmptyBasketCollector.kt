/*
 * Forwards a basket downstream only when it has at least one item; empty baskets are dropped with
 * no emission.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyBasketCollector(private val downstream: FlowCollector<Basket>) : FlowCollector<Basket> {
    override suspend fun emit(value: Basket) {
        if (value.items.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
