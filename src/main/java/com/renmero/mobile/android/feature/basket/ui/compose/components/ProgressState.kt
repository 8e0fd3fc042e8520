package com.renmero.mobile.android.feature.basket.ui.compose.components

/**
 * Amounts arrive as display strings; only progress is numeric.
 */
sealed interface ProgressState {
    data class NotReached(
        val amountToAdd: String,
        val maxAmountToAdd: String,
        val progress: Float
    ) : ProgressState

    data object Reached : ProgressState
}
