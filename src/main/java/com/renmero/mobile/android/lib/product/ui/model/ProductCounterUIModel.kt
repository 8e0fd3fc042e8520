/*
 * Counter display state for a product, with availability messages and a CounterState that defaults
 * to Add.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.ui.CounterState

/**
 * ProductButtonsUIModel treats the counter as active only while basketQuantity is above zero.
 */
data class ProductCounterUIModel(
    val timeRestrictedToastText: String?,
    val enableCounter: Boolean,
    val unavailableText: String?,
    val unavailableAccessibility: Int,
    val basketQuantity: Int,
    val maxQuantityReached: Boolean,
    val counterState: CounterState = CounterState.Add
)
