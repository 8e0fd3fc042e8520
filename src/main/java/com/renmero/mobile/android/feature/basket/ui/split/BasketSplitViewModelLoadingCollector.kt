/*
 * Sets the loading flag on each Unit emission. The cart and error collectors are the ones that
 * clear it.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BasketSplitViewModelLoadingCollector(private val viewModel: BasketSplitViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.stateFlow.update { it.copy(isLoading = true) }
    }
}
