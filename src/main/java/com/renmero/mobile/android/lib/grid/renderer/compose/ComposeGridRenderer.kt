/*
 * Adds grid rows to a Compose lazy list and lays out cell groups as equal-width columns.
 * addGridItems gives each row a stable key, registers it with the lazy list and attaches a
 * first-visibility hook that reports analytics markers through invokeOnCells. Rows then go to the
 * row delegate, while cell groups go to RenderGridGroup. RenderGridGroup builds a remembered
 * MeasurePolicy that indexes the children GroupContent emits, so the two must agree on how many
 * children each cell produces and in what order.
 */
package com.renmero.mobile.android.lib.grid.renderer.compose

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.grid.model.GridElement
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.grid.model.GridRow
import com.renmero.mobile.android.core.grid.model.RowHeight
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeCellRendererDelegate
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeRowRendererDelegate
import javax.inject.Inject

/**
 * Holds the two injected delegates used for drawing, one for whole rows and one for the items,
 * placeholders and footers inside a cell group.
 */
class ComposeGridRenderer @Inject constructor(
    private val groupDelegate: ComposeCellRendererDelegate,
    private val cellDelegate: ComposeRowRendererDelegate
) {

    /**
     * Each row becomes one lazy item whose minimum width is availableSpace minus
     * arrangementSpacedBy, both read as dp. A null onTileCountChanged turns off all reporting.
     */
    fun addGridItems(
        items: List<GridRow>,
        lazyListScope: LazyListScope,
        startIndex: Int,
        availableSpace: Float,
        arrangementSpacedBy: Float,
        onTileCountChanged: ((Int, GridModelMarker) -> Unit)?
    ) {
        // Keys are computed once for the whole list so that duplicate rows can be numbered in
        // order of appearance.
        val uniqueKeys = generateUniqueKeys(items)
        // The subclass is the content type, so the lazy list only reuses a composition between
        // rows of the same kind.
        lazyListScope.itemsIndexed(
            items,
            key = { index, _ -> uniqueKeys[index] },
            contentType = { _, item -> item::class }
        ) { _, item ->

            val modifier = Modifier.widthIn(min = (availableSpace - arrangementSpacedBy).dp)

            // With both thresholds at zero, the callback fires the first time any part of the item
            // becomes visible.
            val clickableModifier = modifier
                .onFirstVisible(minDurationMs = 0L, minFractionVisible = 0f) {
                    invokeOnCells(item, onTileCountChanged)
                }

            when (item) {
                is GridRow.RowGroup -> ComposeRowRendererDelegate.ComposeDefaultImpls.`RenderRow$default`(
                    item.row,
                    item.items,
                    startIndex,
                    androidx.compose.ui.r.of(clickableModifier),
                    cellDelegate,
                    androidx.compose.runtime.r.of(currentComposer),
                    0,
                    0,
                )
                is GridRow.CellGroup -> RenderGridGroup(item, startIndex, clickableModifier)
            }
        }
    }

    @Suppress("LongMethod")
    @Composable
    private fun RenderGridGroup(
        group: GridRow.CellGroup,
        index: Int,
        modifier: Modifier = Modifier,
    ) {
        val hasClickables = group.hasClickables()

        val minHeight = group.getMinHeight()

        // The policy is rebuilt only when the group, the clickables flag or the minimum height
        // changes.
        val cellMeasurePolicy = remember(group, hasClickables, minHeight) {
            MeasurePolicy { measurables, constraints ->
                val cellCount = group.cells.size
                // An empty group takes the smallest allowed size and places nothing.
                if (cellCount == 0) return@MeasurePolicy layout(constraints.minWidth, constraints.minHeight) { }

                // Width is split evenly by integer division, so any remainder stays unused at the
                // end; for example, 1000 px across 3 cells gives 333 px each at x = 0, 333 and
                // 666.
                val cellWidthPx = (constraints.maxWidth / cellCount)
                    .coerceAtLeast(0)

                // Without clickables, each cell is expected to emit exactly one child.
                if (!hasClickables) {
                    if (cellCount == 1) {
                        // A single child keeps the incoming constraints unchanged, and only its
                        // height is raised to the minimum.
                        val cellPlaceable = measurables[0].measure(constraints)
                        val height = cellPlaceable.height.coerceAtLeast(minHeight)
                        return@MeasurePolicy layout(constraints.maxWidth, height) {
                            cellPlaceable.placeRelative(0, 0)
                        }
                    }
                    // Every cell is forced to the tallest intrinsic height at the cell width, and
                    // that height is never below minHeight.
                    var maxCellHeight = minHeight
                    for (i in 0 until cellCount) {
                        val measurable = measurables[i]
                        maxCellHeight = maxOf(maxCellHeight, measurable.maxIntrinsicHeight(cellWidthPx))
                    }

                    val itemConstraints = constraints.copy(
                        minWidth = cellWidthPx,
                        maxWidth = cellWidthPx,
                        minHeight = maxCellHeight,
                        maxHeight = maxCellHeight
                    )
                    val placeables = Array(cellCount) { measurables[it].measure(itemConstraints) }

                    layout(constraints.maxWidth, maxCellHeight) {
                        var currentX = 0
                        for (i in 0 until cellCount) {
                            placeables[i].placeRelative(currentX, 0)
                            currentX += cellWidthPx
                        }
                    }
                } else {
                    // Each cell emits two children: the item at an even position and its companion at the next one.
                    var maxGridCellHeight = 0
                    // The minimum height applies only to the lower row. For example, item heights
                    // 100 and 120, footer heights 40 and 30 and a minHeight of 50 give a 120 px
                    // upper row and a 50 px lower row, 170 px in total.
                    var maxFooterCellHeight = minHeight

                    for (i in 0 until cellCount) {
                        // Cell i owns children 2i and 2i+1, which is why GroupContent must emit
                        // exactly two children per cell in this mode.
                        val gridItemMeasurable = measurables[i * 2]
                        val footerItemMeasurable = measurables[i * 2 + 1]
                        maxGridCellHeight = maxOf(maxGridCellHeight, gridItemMeasurable.maxIntrinsicHeight(cellWidthPx))
                        maxFooterCellHeight = maxOf(maxFooterCellHeight, footerItemMeasurable.maxIntrinsicHeight(cellWidthPx))
                    }

                    val gridItemConstraints = constraints.copy(
                        minWidth = cellWidthPx,
                        maxWidth = cellWidthPx,
                        minHeight = maxGridCellHeight,
                        maxHeight = maxGridCellHeight
                    )
                    val gridItemPlaceables = Array(cellCount) { measurables[it * 2].measure(gridItemConstraints) }

                    val footerItemConstraints = constraints.copy(
                        minWidth = cellWidthPx,
                        maxWidth = cellWidthPx,
                        minHeight = maxFooterCellHeight,
                        maxHeight = maxFooterCellHeight
                    )
                    val footerItemPlaceables = Array(cellCount) { measurables[it * 2 + 1].measure(footerItemConstraints) }

                    val totalHeight = maxGridCellHeight + maxFooterCellHeight

                    layout(constraints.maxWidth, totalHeight) {
                        var currentX = 0
                        for (i in 0 until cellCount) {
                            val placeable = gridItemPlaceables[i]
                            placeable.placeRelative(currentX, 0)
                            currentX += cellWidthPx
                        }
                        currentX = 0
                        for (i in 0 until cellCount) {
                            val placeable = footerItemPlaceables[i]
                            // Lower-row children sit directly beneath the tallest upper-row child,
                            // in the same column as their partner.
                            placeable.placeRelative(currentX, maxGridCellHeight)
                            currentX += cellWidthPx
                        }
                    }
                }
            }
        }

        // Marking the layout as a traversal group keeps the traversalIndex values set in
        // GroupContent ordered within this group only.
        Layout(
            content = {
                GroupContent(group, index, hasClickables)
            },
            measurePolicy = cellMeasurePolicy,
            modifier = modifier
                .semantics { isTraversalGroup = true }
        )
    }

    /**
     * Emits children in the order the measure policy reads them. With clickables, each Cell yields
     * its item and then its placeholder, and each Space yields two footers. Without clickables,
     * each element yields a single child.
     */
    @Composable
    private fun GroupContent(
        group: GridRow.CellGroup,
        index: Int,
        hasClickables: Boolean
    ) {
        group.cells.forEachIndexed { i, item ->
            when (item) {
                is GridElement.Cell -> {
                    // With clickables every cell takes two traversal slots, so the indices interleave.
                    val itemTraversalIndex = i * 2f
                    // For cell 1 with clickables, the item gets traversal index 2 and the
                    // placeholder 3. Without clickables, the placeholder gets 1.
                    val placeholderTraversalIndex = if (hasClickables) itemTraversalIndex + 1f else i.toFloat()
                    if (hasClickables) {
                        groupDelegate.renderItem(
                            item.cell,
                            index,
                            androidx.compose.ui.r.of(Modifier.semantics {
                                traversalIndex = itemTraversalIndex
                            }),
                            androidx.compose.runtime.r.of(currentComposer),
                            0,
                        )
                    }
                    groupDelegate.renderPlaceholder(
                        item.cell,
                        index,
                        androidx.compose.ui.r.of(Modifier.semantics { traversalIndex = placeholderTraversalIndex }),
                        androidx.compose.runtime.r.of(currentComposer),
                        0,
                    )
                }

                is GridElement.Space -> {
                    if (hasClickables) {
                        groupDelegate.renderFooter(item.space, androidx.compose.ui.r.M0, androidx.compose.runtime.r.of(currentComposer), 0)
                    }
                    // This footer call runs in both modes, and the call above adds the second
                    // child needed when clickables are present.
                    groupDelegate.renderFooter(item.space, androidx.compose.ui.r.M0, androidx.compose.runtime.r.of(currentComposer), 0)
                }
            }
        }
    }

    /**
     * Builds a key from the content keys of a row, or from its described cells. A repeated key
     * gets a running suffix, so a second identical group becomes "cellgroup_…~2".
     */
    private fun generateUniqueKeys(items: List<GridRow>): List<String> {
        val usedKeys = HashMap<String, Int>()
        return items.map { item ->
            val unique = when (item) {
                is GridRow.RowGroup -> "row_${item.row.content.key}"
                is GridRow.CellGroup -> {
                    "cellgroup_${item.cells.joinToString("_") { describeCell(it) }}"
                }
            }

            // merge returns the updated count, so the first occurrence keeps the bare key.
            val count = usedKeys.merge(unique, 1, Int::plus)
            if (count == 1) unique else "$unique~$count"
        }
    }

    /**
     * Reports the index and marker for each element that carries section analytics data. Elements
     * without such data, and Spaces, are skipped.
     */
    private fun invokeOnCells(item: GridRow, onTileCountChanged: ((Int, GridModelMarker) -> Unit)?) {
        if (onTileCountChanged != null) when (item) {
            is GridRow.RowGroup -> {
                // A row without a marker reports nothing at all.
                val promoAnalyticsEntity = item.row.metadata.sectionAnalyticsData ?: return
                onTileCountChanged(item.row.metadata.index, promoAnalyticsEntity)
            }

            is GridRow.CellGroup -> {
                item.cells.forEach { cellItem ->
                    if (cellItem is GridElement.Cell) {
                        // Only this cell is skipped, and the rest of the group is still reported.
                        val promoAnalyticsEntity = cellItem.cell.metadata.sectionAnalyticsData ?: return@forEach
                        onTileCountChanged(cellItem.cell.metadata.index, promoAnalyticsEntity)
                    }
                }
            }
        }
    }

    /**
     * Prefixes the description with its length, so "ab" becomes "3:cab". This stops different cell
     * lists from joining into the same key even when content keys contain "_".
     */
    private fun describeCell(cell: GridElement): CharSequence = when (cell) {
        is GridElement.Cell -> "c${cell.cell.content.key}"
        is GridElement.Space -> "s${cell.space.stableId}"
    }.let { "${it.length}:$it" }

    /**
     * Returns true when at least one Cell has a non-null header decoration, and this switches the
     * group into two-row layout.
     */
    private fun GridRow.CellGroup.hasClickables(): Boolean =
        cells.any { (it as? GridElement.Cell)?.cell?.decoration?.header != null }

    /**
     * Returns the largest MaxByRow minimum height among the cells, in pixels, or 0 when no cell
     * defines one.
     */
    @Composable
    private fun GridRow.CellGroup.getMinHeight(): Int {
        val minTileHeightResIds = remember(this) {
            // Only the resource ids are remembered per group. The conversion to pixels below runs
            // again on each composition, using the current density.
            this.cells.mapNotNull { cellFieldIndex ->
                when (val cellContent = (cellFieldIndex as? GridElement.Cell)?.cell) {
                    null -> null

                    else -> when (val height = cellContent.metadata.heightType) {
                        is RowHeight.MaxByRow -> height.minHeightRes
                        else -> null
                    }
                }
            }
        }
        val density = LocalDensity.current
        return minTileHeightResIds
            .fold(0) { maxHeight, res -> maxOf(maxHeight, with(density) { dimensionResource(res).roundToPx() }) }
    }

    companion object {
        /** The index the renderer starts from. */
        const val INITIAL_INDEX = 0
    }
}
