/*
 * Drives pagination for a lazy list by watching its layout inside a coroutine keyed on the list
 * state, canLoadMore and key.
 */
package com.renmero.mobile.android.feature.product.reviews.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

// Calls onLoadMore once the last visible item comes within buffer items of the end of the list.
@Composable
internal fun LoadMoreEffect(
    lazyListState: LazyListState,
    onLoadMore: () -> Unit,
    buffer: Int,
    key: Any? = null,
    canLoadMore: Boolean = true,
) {
    // A change to any key cancels and restarts the watch. When canLoadMore is false, nothing is
    // collected.
    LaunchedEffect(lazyListState, canLoadMore, key) {
        if (!canLoadMore) return@LaunchedEffect
        // filterNotNull skips layouts with no visible items. distinctUntilChanged makes onLoadMore
        // fire only when the check first turns true. For example, with 20 items and buffer 3,
        // reaching index 17 fires once, and 18 or 19 do not fire again until appended items make
        // it false.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filterNotNull()
            .map { index ->
                index >= lazyListState.layoutInfo.totalItemsCount - buffer
            }
            .distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore) onLoadMore()
            }
    }
}
