package com.renmero.mobile.android.lib.promoselector.ui.state

/**
 * All defaults give an empty, idle state: no groups, no changes, not loading.
 */
internal data class PromotionSelectorUiState(
    val initialPromotionGroups: List<Any> = emptyList(),
    val promotionGroups: List<Any> = emptyList(),
    val promotionsChanged: List<Any> = emptyList(),
    val isLoading: Boolean = false
)
