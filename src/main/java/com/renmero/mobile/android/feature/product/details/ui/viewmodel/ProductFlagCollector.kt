/*
 * Applies each emitted boolean to the view model's state through updateRegularEnabled.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ProductFlagCollector(private val viewModel: ProductDetailsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateState(value)
    }

    private suspend fun updateState(flag: Boolean) {
        // Retries until the state is replaced without a concurrent change in between
        do {
            // compareAndSet fails if another writer changed the state after this read. The loop
            // then maps the fresh value again, so the mapper may run several times for one flag.
            val state = viewModel.stateFlow.value
        } while (!viewModel.stateFlow.compareAndSet(
                state,
                viewModel.viewStateMapper.updateRegularEnabled(
                    state,
                    flag
                )
            )
        )
    }
}
