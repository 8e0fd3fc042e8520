/*
 * Initial until the view model's init runs; Loaded then holds the three choices selectOption
 * edits.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model

sealed interface ConfigState {

    data object Initial : ConfigState

    data class Loaded(
        val orderLimitOption: OrderLimitOption,
        val fireTimeOption: FireTimeOption,
        val basketLifeOption: BasketLifeOption,
    ) : ConfigState
}
