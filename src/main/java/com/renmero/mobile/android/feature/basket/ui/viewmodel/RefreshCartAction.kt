/*
 * Raises the loading flag around one metrics checkout call, reports any failure to both the logger
 * and the performance monitor, then lowers the flag if the scope is still active.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber

// Refreshes the cart, toggling the loading flag and logging failures.
class RefreshCartAction(private val setLoadingState: Boolean, private val viewModel: BasketViewModel, private val regionChangeFromUser: Boolean) {

    suspend fun invoke(scope: CoroutineScope) {
        // With setLoadingState, the current event state is cleared before the refresh begins.
        if (setLoadingState) {
            viewModel.clearEventState(viewModel.getEventState())
        }
        viewModel._loadingFlow.value = true
        val result = viewModel.metrics.checkout(regionChangeFromUser)
        // A failure is only logged and recorded, and nothing is rethrown, so the flag is still
        // reset below.
        if (result is Result.Failure) {
            val ex = result.error
            BasketLogger.logError(Timber.Forest, "cart refresh failure", ex)
            viewModel.performanceMonitor.recordFailure(
                BasketPerformanceAttributes.traceName(viewModel.getPerformanceBasket()),
                "Basket fetch failed",
                ex
            )
        }
        // If the scope has been cancelled, the loading flag is left as it is.
        if (scope.isActive) {
            viewModel._loadingFlow.value = false
        }
    }
}
