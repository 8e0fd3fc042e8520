/*
 * Scrolls a pager one page back, with animation, as a suspending effect.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class PreviousPageScrollEffect(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current page is read when invoked, so page 2 animates to page 1.
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
