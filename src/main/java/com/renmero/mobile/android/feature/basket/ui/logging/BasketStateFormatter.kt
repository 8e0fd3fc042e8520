/*
 * Turns basket load states and loading durations into short labels for the logs written by
 * BasketStateLogger.
 */
package com.renmero.mobile.android.feature.basket.ui.logging

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.basket.ui.BasketViewState

internal object BasketStateFormatter {
    /**
     * A SuccessState must hold a BasketViewState, or the cast throws. Editing an order adds " in
     * edit", as in "with items in edit".
     */
    fun stateLabel(state: LoadState<*>?): String =
        when (state) {
            null -> "null"
            is LoadState.IdleState -> "idle"
            LoadState.LoadingState -> "loading"
            is LoadState.ErrorState -> "error"
            is LoadState.SuccessState<*> -> {
                when (val basketState = (state.data as BasketViewState).basket) {
                    BasketViewState.Basket.OutOfSync -> "out of sync"
                    is BasketViewState.Basket.Empty -> "empty"
                    is BasketViewState.Basket.WithItemsOrEditing -> "with items${" in edit".takeIf { basketState.checkoutDetails.isEditingOrder } ?: ""}"
                }
            }
        }

    /**
     * Takes the count of elapsed warning intervals: 1 or below gives normal, 2 gives long, and 3
     * or more gives alarming with true, which tells the caller to stop.
     */
    fun loadingLabel(elapsedSeconds: Int): Pair<String, Boolean> =
        when {
            elapsedSeconds < 2 -> "normal" to false
            elapsedSeconds == 2 -> "long" to false
            else -> "alarming" to true
        }
}
