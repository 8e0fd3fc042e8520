/*
 * Draws a row of circular page dots that highlights the selected page and shrinks the other dots
 * by their distance from it. SaltPagerIndicator clamps the selected index and gives a
 * non-scrollable LazyRow a fixed width that fits at most six dots. With more than six pages, a
 * LaunchedEffect scrolls the row so the selected dot stays away from the window's edges. Each
 * dot's size is chosen per item and, unless reducedMotion is set, spring-animated. Dot then draws
 * it centred in a fixed-width slot.
 */
@file:JvmName("SaltPagerIndicatorKt")

package com.renmero.mobile.android.salt.components.pagerindicator

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
public fun SaltPagerIndicator(
    selectedIndex: Int,
    itemsCount: Int,
    modifier: Modifier = Modifier,
    reducedMotion: Boolean = false,
) {
    val colors = SaltTheme.colors
    val selectedColor = colors.purple
    val nonSelectedColor = colors.greyscaleBackground
    val secondaryDotSize = 6.dp
    val tertiaryDotSize = 4.dp
    val dotSize = 10.dp
    val spacingBetweenDots = SaltTheme.spacing.small

    // At most six dots are shown at once; the rest are reached by scrolling the row
    val visualisableItemsCount = if (itemsCount < 6) itemsCount else 6

    // Every slot is dotSize wide, so this fits exactly the visible dots. For example, six dots
    // take 6 × 10dp plus 5 gaps of the small spacing.
    val listWidth = dotSize * visualisableItemsCount + (visualisableItemsCount - 1) * spacingBetweenDots

    // Keeps the index within 0..itemsCount-1, so an out-of-range selection highlights the first or
    // last dot.
    val finalSelectedIndex = selectedIndex.coerceIn(0, itemsCount - 1)

    // Picks the first visible dot when the row is first created. For example, selected 7 starts
    // the window at 4, leaving the selected dot fourth. Selections 0 to 4 start the window at the
    // selected dot itself.
    val scrollableLazyListIndex = if (finalSelectedIndex > 4) finalSelectedIndex - 3 else finalSelectedIndex

    val lazyListState: LazyListState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = scrollableLazyListIndex,
        )

    // Only needed when there are more dots than the six-dot window can show.
    if (itemsCount > 6) {
        LaunchedEffect(finalSelectedIndex) {
            // Holds the number of items currently visible, not an index. For example, 6 visible
            // and selected 9 scrolls to 9 - 6 + 3 = 6, so the window is 6..11.
            val middle = lazyListState.layoutInfo.visibleItemsInfo.size
            val lastItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            val lastItemIndex = lastItem?.index ?: 0
            val firstVisibleItemIndex = lazyListState.firstVisibleItemIndex

            // Keep the selected dot away from the edges of the visible window
            when {
                // The selected dot falls within the last two visible slots or past them, so the
                // window moves right.
                finalSelectedIndex > lastItemIndex - 2 -> {
                    if (reducedMotion) {
                        lazyListState.scrollToItem(
                            finalSelectedIndex - middle + 3,
                        )
                    } else {
                        lazyListState.animateScrollToItem(
                            finalSelectedIndex - middle + 3,
                        )
                    }
                }
                // The selected dot falls within the first two visible slots or before them, so the
                // window moves left.
                finalSelectedIndex < firstVisibleItemIndex + 2 -> {
                    // For example, selected 3 scrolls to 1, keeping two dots before it. The value
                    // is clamped so it never goes below the first item.
                    val newItemIndex = (finalSelectedIndex - 2).coerceAtLeast(0)
                    if (reducedMotion) {
                        lazyListState.scrollToItem(newItemIndex)
                    } else {
                        lazyListState.animateScrollToItem(newItemIndex)
                    }
                }
            }
        }
    }

    LazyRow(
        modifier = modifier.width(listWidth).height(dotSize),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(spacingBetweenDots, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false,
    ) {
        // Each item is keyed by its index, so a dot keeps its animation state while the selection
        // moves.
        repeat(itemsCount) { index ->
            val dotColor = if (finalSelectedIndex == index) selectedColor else nonSelectedColor
            item(
                key = "item$index",
            ) {
                // For example, with selected 5, dot 5 is 10dp, dots 4 and 6 are 6dp, and all
                // others are 4dp.
                var finalDotSize =
                    when (index) {
                        finalSelectedIndex -> {
                            dotSize
                        }

                        finalSelectedIndex - 1,
                        finalSelectedIndex + 1,
                        -> {
                            secondaryDotSize
                        }

                        else -> {
                            tertiaryDotSize
                        }
                    }
                // The spring animates from the previous size toward the new target. With reduced
                // motion, the target size is used at once.
                if (!reducedMotion) {
                    finalDotSize =
                        animateDpAsState(
                            finalDotSize,
                            spring(visibilityThreshold = Dp.VisibilityThreshold),
                            label = "DotSizeAnimation",
                        ).value
                }
                // Fixing the slot width at dotSize keeps spacing steady as dots change size and
                // matches the listWidth sum.
                Dot(
                    Modifier
                        .width(dotSize)
                        .semantics {
                            this.selected = finalSelectedIndex == index
                            testTag = PagerIndicatorDotTags.instance.dotTag(index)
                            // The dots are kept out of accessibility, while selected and the test
                            // tag stay in semantics for lookup by index.
                            hideFromAccessibility()
                        },
                    dotColor = dotColor,
                    dotSize = finalDotSize,
                )
            }
        }
    }
}

/**
 * The outer Box is the slot and carries the caller's modifier; the inner circle of dotSize is
 * centred inside it.
 */
@Composable
fun Dot(
    modifier: Modifier,
    dotColor: Color,
    dotSize: Dp,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier
                .size(dotSize)
                .background(dotColor, CircleShape),
        )
    }
}
