package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs failures of the cart data flow without emitting a fallback value.
class CartFlowErrorHandler {
    suspend fun handle(collector: FlowCollector<*>, error: Throwable) {
        // The error is logged and not rethrown, so it stops propagating here.
        BasketLogger.logError(Timber.Forest, "cart data flow failure", error, false)
    }
}
