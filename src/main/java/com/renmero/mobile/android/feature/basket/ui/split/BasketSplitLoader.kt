/*
 * Forwards to the view model's sideEffects.emitNavigateBack, suspending until that call returns.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal suspend fun BasketSplitViewModel.navigateBackFromSideEffects() {
    sideEffects.emitNavigateBack()
}
