/*
 * Logs the held error, then emits a navigate-back side effect without touching screen state.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import timber.log.Timber

internal class BasketSplitViewModelErrorHandler(private val error: Throwable, private val viewModel: BasketSplitViewModel) {

    suspend operator fun invoke() {
        Timber.e(error)
        viewModel.sideEffects.emitNavigateBack()
    }
}
