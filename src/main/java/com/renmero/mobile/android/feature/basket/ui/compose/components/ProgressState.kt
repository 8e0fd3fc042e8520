/*
 * Models basket progress towards a threshold as either not yet reached or reached.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components

sealed interface ProgressState {
    data class NotReached(
        val amountToAdd: String,
        val maxAmountToAdd: String,
        val progress: Float
    ) : ProgressState

    data object Reached : ProgressState
}

/**
 * Null receiver gives null; otherwise true for Reached and false for NotReached.
 */
val ProgressState?.isReached: Boolean?
    get() = this?.let { it is ProgressState.Reached }
