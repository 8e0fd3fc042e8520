/*
 * Draws shimmering placeholder layouts for a time-slot table. SkeletonSlotsLoader and
 * ShimmeringGrid each build a fixed-column lazy grid with scrolling disabled. Both fill it through
 * the shared gridContent extension: an optional header row, then 48 label or slot placeholders.
 * SkeletonSlotsLoader also places up to five button placeholders above those cells.
 * ShimmeringSectionedGrid skips the grid and lays out plain rows of equal boxes from a map, adding
 * a spacer wherever the day section changes.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.TimeSlotSpacing
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.TimeSlotColumnItem
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonContent
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmerContent
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeletonContent
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Draws a loading skeleton with columns = timeSlotBlocks + 1, which is 4 by default. Each flag
 * adds its own placeholder block above the shared label and slot cells.
 */
@Composable
internal fun SkeletonSlotsLoader(
    timeSlotBlocks: Int = 3,
    hasHalfButtons: Boolean = true,
    hasTwoButtons: Boolean = true,
    hasIconButtons: Boolean = true,
    hasBoxes: Boolean = true,
) {
    // One extra column holds the row labels.
    val columns = timeSlotBlocks + 1
    SaltShimmerContent(
        modifier = Modifier.fillMaxWidth(),
        color = SaltTheme.colors.black,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(count = columns),
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.time_slot_grid_padding),
                horizontal = dimensionResource(R.dimen.time_slot_grid_padding),
            ),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.dimen16Px),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.dimen16Px),
            userScrollEnabled = false,
        ) {
            if (hasBoxes) {
                // Integer division gives each of the two boxes half the row. With 4 columns each
                // spans 2, filling one row. With 3 columns each spans 1, and the next full-span
                // item starts a new row.
                item(span = { GridItemSpan(columns / 2) }) { SaltButtonSkeletonContent() }
                item(span = { GridItemSpan(columns / 2) }) { SaltButtonSkeletonContent() }
            }
            if (hasIconButtons) {
                item(span = { GridItemSpan(columns) }) { SaltButtonSkeletonContent() }
            }
            if (hasHalfButtons) {
                item(span = { GridItemSpan(columns) }) { SaltButtonSkeletonContent() }
            }
            if (hasTwoButtons) {
                item(span = { GridItemSpan(columns) }) { SaltButtonSkeletonContent() }
            }
            // The full-span items before this call each take a whole row, so the header and cells
            // that follow start at the first column.
            gridContent(gridItemCount = columns)
        }
    }
}

/**
 * Adds an optional header, then 48 cells. A cell is a label when its index is a multiple of
 * gridItemCount. The index counts only these 48 cells, so labels line up with the first column
 * only because the header fills exactly one row: 1 empty cell plus gridItemCount - 1 spanned
 * cells. With 4 columns, the 48 cells form 12 rows of one label and three slots.
 */
private fun LazyGridScope.gridContent(
    gridItemCount: Int,
    includeHeader: Boolean = true,
) {
    if (includeHeader) {
        // The empty box keeps the label column blank in the header row.
        item { Box(modifier = Modifier) }
        item(span = { GridItemSpan(gridItemCount - 1) }) { SaltTypographySkeletonContent() }
    }
    // The first cell of each row is a label, the rest are slots.
    items(count = 48) { index ->
        if (index % gridItemCount == 0) {
            Box(
                modifier = Modifier.height(dimensionResource(R.dimen.time_slot_label_height)),
            ) {
                SaltTypographySkeletonContent(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        } else {
            SaltButtonSkeletonContent()
        }
    }
}

/**
 * Used as the shimmer's fixed height in ShimmeringGrid.
 */
private val DefaultGridWidth = 500.dp

@Composable
internal fun ShimmeringGrid(
    rowsCount: Int = 3,
    dateWidth: Dp = DefaultGridWidth,
    includeHeader: Boolean = true,
) {
    // rowsCount sets the number of slot columns. One more column is added for labels.
    val columns = rowsCount + 1
    // The shimmer gets a fixed height, and the grid fills it with scrolling off. Cells past that
    // height are not reachable.
    SaltShimmerContent(
        modifier = Modifier.height(dateWidth),
        color = SaltTheme.colors.black,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(count = columns),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.time_slot_grid_padding))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.dimen16Px),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.dimen16Px),
            userScrollEnabled = false,
        ) {
            gridContent(gridItemCount = columns, includeHeader = includeHeader)
        }
    }
}

@Composable
internal fun ShimmeringSectionedGrid(
    items: Map<TimeSlotColumnItem, List<*>>,
    boxHeight: Dp,
    boxWidth: Dp,
) {
    // Boxes per row come from the size of the last list in the map's iteration order. For example,
    // a last list of 3 elements gives 3 boxes in every row. An empty map gives 1, but then no rows
    // are drawn.
    val gridItemCount = items.values.lastOrNull()?.size ?: 1
    val rows = items.keys.toList()
    SaltShimmerContent(
        modifier = Modifier.testTag("time_slot_table_shimmer_test_tag"),
        color = SaltTheme.colors.black,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Holds the last day section that got a spacer. The spacer therefore appears only on
            // the first row of each run of equal sections. For sections A, A, B, spacers go before
            // the first and third rows. Rows with a null daySection add no spacer and leave this
            // value unchanged.
            var previousDaySection = ""

            rows.forEach { row ->

                row.daySection?.let { daySection ->
                    if (previousDaySection != daySection) {
                        Box(
                            modifier = Modifier.height(boxHeight),
                        )
                        previousDaySection = daySection
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = TimeSlotSpacing),
                    horizontalArrangement = Arrangement.spacedBy(TimeSlotSpacing),
                ) {
                    repeat(times = gridItemCount) {
                        // Clipping comes before background, so the fill takes the small shape's
                        // corners. The trailing bottom padding only affects the box's empty
                        // content, not its drawn size.
                        Box(
                            modifier = Modifier
                                .height(boxHeight)
                                .width(boxWidth)
                                .clip(SaltTheme.shapes.small)
                                .background(SaltTheme.colors.skeletonFill)
                                .padding(bottom = TimeSlotSpacing),
                        )
                    }
                }
            }
        }
    }
}
