/*
 * Scrolls a horizontal tab row so the selected tab sits centered in the visible area.
 * onSelectedTabChanged skips repeated indices, gets a target pixel offset from
 * calculateScrollOffset and launches the scroll in the supplied scope. Both methods read the
 * shared ScrollState.
 */
package com.renmero.mobile.android.salt.components.tabs

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabScrollController(
    private val scrollState: ScrollState,
    private val scope: CoroutineScope,
    private val shouldAnimate: Boolean,
) {

    /**
     * Null until the first call, so the first selection never returns early.
     */
    private var selectedIndex: Int? = null

    /**
     * Centers the tab in the viewport, then clamps to the scroll range; tabs must be non-empty,
     * since last() throws otherwise. At density 1: content 300+16=316px and maxValue 116 give a
     * 200px viewport; a tab at 150, width 60, yields 150-(100-30)=80.
     */
    fun calculateScrollOffset(
        tab: TabPosition,
        density: Density,
        endContentPadding: Int,
        tabs: List<TabPosition>,
    ): Int {
        val totalContentWidth = with(density) { tabs.last().right.roundToPx() } + endContentPadding
        val scrollableContainerWidthWithoutPadding = totalContentWidth - scrollState.maxValue
        val tabOffset = with(density) { tab.left.roundToPx() }
        val scrollerCenter = scrollableContainerWidthWithoutPadding / 2
        val tabWidth = with(density) { tab.width.roundToPx() }
        val tabCenter = tabWidth / 2
        // Reduces to scrollState.maxValue; coerceAtLeast(0) below keeps coerceIn from getting an
        // empty range.
        val scrollableWidth = totalContentWidth - scrollableContainerWidthWithoutPadding

        return (tabOffset - (scrollerCenter - tabCenter)).coerceIn(0, scrollableWidth.coerceAtLeast(0))
    }

    fun onSelectedTabChanged(
        density: Density,
        endContentPadding: Int,
        tabs: List<TabPosition>,
        index: Int,
    ) {
        if (selectedIndex == index) return

        // Stored before the bounds check, so an out-of-range index is still recorded and repeating
        // it returns early.
        selectedIndex = index
        val tab = tabs.getOrNull(index) ?: return
        val targetOffset = calculateScrollOffset(tab, density, endContentPadding, tabs)
        // No coroutine is launched when already at the target.
        if (scrollState.value != targetOffset) {
            scope.launch {
                if (shouldAnimate) {
                    scrollState.scrollTo(targetOffset)
                } else {
                    scrollState.animateScrollTo(targetOffset, animationSpec = getIndicatorAnimationSpec())
                }
            }
        }
    }
}
