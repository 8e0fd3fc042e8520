/*
 * Decides from two scroll snapshots whether the home list should be moved, using
 * shouldShowMoreProducts together with whether scroll restoration has settled. When it should, it
 * calls Q on the list state with zeros and returns the current snapshot rewritten to index 0,
 * offset 0. If that call ends in cancellation while this coroutine stays active, it returns the
 * position the list actually holds instead. Otherwise the current snapshot comes back untouched.
 */
package com.renmero.mobile.android.feature.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ScrollRestorationEffect(
    private val lazyListState: LazyListState,
    private val hasScrollRestorationSettled: State<Boolean>,
) {
    /**
     * The settled flag is read from its State at call time, so each comparison sees its latest
     * value rather than one captured at construction.
     */
    suspend operator fun invoke(
        previous: ScrollSnapshot,
        current: ScrollSnapshot,
    ): ScrollSnapshot =
        if (
            shouldShowMoreProducts(
                previousFirstVisibleItemIndex = previous.index,
                previousFirstVisibleItemScrollOffset = previous.offset,
                previousTotalItemsCount = previous.totalItemsCount,
                firstVisibleItemIndex = current.index,
                firstVisibleItemScrollOffset = current.offset,
                totalItemsCount = current.totalItemsCount,
                isScrollInProgress = current.isScrollInProgress,
                hasScrollRestorationSettled = hasScrollRestorationSettled.value,
            )
        ) {
            try {
                lazyListState.Q(0, 0)
                current.copy(index = 0, offset = 0)
            } catch (ignored: CancellationException) {
                // Rethrows if this coroutine was cancelled; otherwise keeps the position the scroll stopped at.
                coroutineContext.ensureActive()
                current.copy(
                    index = lazyListState.firstVisibleItemIndex,
                    offset = lazyListState.firstVisibleItemScrollOffset,
                )
            }
        } else {
            current
        }
}
