package com.renmero.mobile.android.feature.basket.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Publishes 0.4 while the emitted flag is true, otherwise 1.0.
class DimmingCollector(private val viewModel: BasketViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Assigns on every emission, so repeated flags write the same value again.
        viewModel.getBasketStateRaw().value = if (value) 0.4f else 1f
    }
}
