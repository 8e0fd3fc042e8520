/*
 * Unavailable-items screen state: Loading, or Ready with items, a removal-in-progress flag and an
 * optional button title resource.
 */
package com.renmero.mobile.android.lib.basket.ui.unavailable

internal sealed interface ItemsState {
    data object Loading : ItemsState

    data class Ready(
        val unavailableItems: List<UnavailableItemUIModel> = emptyList(),
        val isRemovingItems: Boolean = false,
        val buttonTitleResId: Int? = null,
    ) : ItemsState
}
