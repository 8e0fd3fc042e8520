/*
 * Reacts to a failed basket fetch. It logs the throwable, reports it to the performance tracker
 * under the basket-split trace, marks the state as no longer loading and in error, and then
 * notifies the view model.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceAttributes
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class BasketSplitViewModelErrorCollector(private val viewModel: BasketSplitViewModel) : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        Timber.e(value)
        viewModel.performanceTracker.trackError(
            traceName = BasketPerformanceAttributes.traceName(BasketPerformanceScreen.BASKET_SPLIT),
            message = "Basket fetch failed",
            throwable = value,
        )
        // Only the two flags change, so the groups shown before stay in state.
        viewModel.stateFlow.update { it.copy(isLoading = false, isError = true) }
        viewModel.onLoadError()
    }
}
