/*
 * Logs a login failure, then posts a new dialog event to the view model's dialog state.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LoginFailureHandler(private val cause: Throwable, private val viewModel: BasketViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        BasketLogger.logError(Timber.Forest, "login process failure", cause)
        val state = viewModel._dialogState
        // Re-reads and retries until compareAndSet wins, so a write landing between the read and
        // the set cannot cause this update to be lost.
        do {
            val prev = state.value
            if (state.compareAndSet(prev, EventState(Unit))) {
                return
            }
        } while (true)
    }
}
