/*
 * Carries the selected promotions plus two flags for the selection view.
 */
package com.renmero.mobile.android.lib.promoselector.ui.state

internal data class SelectedPromotionsUiState(
    val selectedPromotions: List<Any>,
    val hasAnyPromotions: Boolean
) {

    /**
     * Derived from the list once per instance, so copy() recomputes it.
     */
    val hasSelectedPromotions: Boolean = selectedPromotions.isNotEmpty()
}
