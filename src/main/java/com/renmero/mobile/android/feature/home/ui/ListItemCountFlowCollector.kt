/*
 * Suspends until the lazy list reports at least one item, then returns that first positive item
 * count.
 */
package com.renmero.mobile.android.feature.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ListItemCountFlowCollector(private val lazyListState: LazyListState) {
    /**
     * snapshotFlow re-reads totalItemsCount whenever the layout snapshot changes, and first stops
     * at the first value PositiveCountCollector accepts; for counts 0, 0, 12 it returns 12.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any =
        snapshotFlow { lazyListState.lazyListItemCount() }.first(PositiveCountCollector()::invoke)

    private fun LazyListState.lazyListItemCount(): Int = layoutInfo.totalItemsCount
}
