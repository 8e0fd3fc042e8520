/*
 * Immutable screen state for the promotion selector: groups as first loaded, current groups,
 * changed items and a loading flag; every default is empty or false, so a no-argument instance is
 * a valid starting state.
 */
package com.renmero.mobile.android.lib.promoselector.ui.state

import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup

internal data class PromotionSelectorUiState(
    val initialPromotionGroups: List<ToggleablePromotionGroup> = emptyList(),
    val promotionGroups: List<ToggleablePromotionGroup> = emptyList(),
    val promotionsChanged: List<PromotionSelectorItemState> = emptyList(),
    val isLoading: Boolean = false
)
