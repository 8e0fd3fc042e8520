/*
 * Holds the search toolbar's display state: back-button visibility, an optional basket price label
 * and editing-order text.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

import com.renmero.mobile.android.lib.basket.ui.PriceLabelData

internal data class SearchToolbarUiState(
    val showBackButton: Boolean,
    val basket: PriceLabelData?,
    val editingOrderText: String?,
)
