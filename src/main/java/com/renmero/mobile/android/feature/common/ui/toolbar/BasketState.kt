/*
 * Describes the toolbar basket as hidden, showing only an edit-order label, or visible with price,
 * tax info and a badge label.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

sealed interface BasketState {

    data class ShowEditOrderLabelButNotBasket(
        val editingOrderText: String?,
    ) : BasketState

    data class BasketVisible(
        val basketPrice: String,
        val basketPriceEnabled: Boolean,
        val label: BasketLabel,
        val editingOrderText: String?,
        val taxPriceInfo: CharSequence,
    ) : BasketState

    /**
     * Only MinimumOrder carries its own tax info; Gone yields no badge text or type in
     * BasketVisibilityMapper.
     */
    sealed class BasketLabel {
        data object Gone : BasketLabel()

        data class Savings(
            val text: String,
        ) : BasketLabel()

        data class MinimumOrder(
            val text: String,
            val taxInfo: CharSequence?,
        ) : BasketLabel()
    }

    data object BasketInvisible : BasketState
}
