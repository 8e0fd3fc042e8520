/*
 * Filters an upstream basket flow to non-empty baskets by wrapping each downstream collector in
 * the non-empty basket collector.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyBasketFlow(private val upstream: Flow<Basket>) : Flow<Basket> {
    override suspend fun collect(collector: FlowCollector<Basket>) = upstream.collect(
        NonEmptyBasketCollector(collector)
    )
}
