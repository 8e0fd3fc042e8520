/*
 * Turns every emitted basket into a reload call on the checkout summary view model, ignoring the
 * basket's contents.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.FlowCollector

class BasketChangeCollector(private val viewModel: CheckoutSummaryViewModel) : FlowCollector<Basket> {
    override suspend fun emit(value: Basket) {
        viewModel.onReload()
    }
}
