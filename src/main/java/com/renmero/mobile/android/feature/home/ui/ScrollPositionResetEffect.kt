package com.renmero.mobile.android.feature.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

/**
 * Scrolls the first visible item to the top of the list once the scroll state is final
 * and the product groups filter is shown.
 */
@Composable
private fun ScrollPositionResetEffect(
    lazyListState: LazyListState,
    scrollState: State<ScrollStateSnapshot>,
) {
    // Keyed on the snapshot value, so each new snapshot cancels the running block and starts it
    // again.
    LaunchedEffect(scrollState.value) {
        if (
            scrollState.value.isFinal() &&
            lazyListState.isProductGroupsFilterShown()
        ) {
            // Requires at least one visible item; first() throws on an empty list.
            val prodGroupsFilterIndex = lazyListState.layoutInfo.visibleItemsInfo.first().index
            lazyListState.scrollToItem(prodGroupsFilterIndex)
        }
    }
}
