/*
 * Lays out children left to right and wraps them onto a new row when the next child would pass the
 * maximum width, with fixed gaps between items and between rows. Measuring groups placeables into
 * rows and sizes each row by its highest baseline plus its deepest part below that baseline.
 * placeRows then sets each item so that its first baseline, or its bottom edge when it has none,
 * lines up across the row. The intrinsic height queries apply the same wrapping rule to intrinsic
 * widths instead of measured placeables.
 */
package com.renmero.mobile.android.lib.product.card.ui.info

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.max

/**
 * Spacing is kept in Dp and turned into pixels with roundToPx at the start of each measure or
 * intrinsic pass, so it follows the current density.
 */
class FlowRowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
) : MeasurePolicy {

    /** The JVM shape of the Dp constructor (raw Dp values, then a marker passed as null), as the Java caller calls it. */
    constructor(horizontalSpacing: Float, verticalSpacing: Float, marker: Any?) : this(Dp(horizontalSpacing), Dp(verticalSpacing))

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val horizontalSpacing = horizontalSpacing.roundToPx()
        val verticalSpacing = verticalSpacing.roundToPx()

        val maxWidth = constraints.maxWidth

        // Each child gets the parent's max width with no minimum and no height limit, so no single
        // child is wider than a row, but it can be any height.
        val placeables = measurables.map { measurable ->
            measurable.measure(
                Constraints(maxWidth = maxWidth),
            )
        }

        val rows = mutableListOf<MutableList<Placeable>>()
        var currentWidth = 0

        for (placeable in placeables) {
            // The first item always opens a row. With maxWidth 100 and spacing 8, widths 40, 40
            // and 30 go as follows: 40 opens the row, 40 + 8 + 40 = 88 fits, and 88 + 8 + 30 = 126
            // does not, so 30 starts the second row.
            if (rows.isNotEmpty() &&
                currentWidth + horizontalSpacing + placeable.width <= maxWidth
            ) {
                rows.last().add(placeable)
                // currentWidth adds each item together with the gap before it, so it always holds
                // the row's used width including spacing.
                currentWidth += placeable.width + horizontalSpacing
            } else {
                rows.add(mutableListOf(placeable))
                currentWidth = placeable.width
            }
        }

        // A row reaches from its highest baseline down to its deepest part below the baseline
        val rowHeights = rows.map { row ->
            row.maxOf { it.getAlignedHeight() } + row.maxOf { it.height - it.getAlignedHeight() }
        }
        // With no children, coerceAtLeast keeps the gap count at zero rather than subtracting one
        // spacing.
        val totalHeight = rowHeights.sum() + (rows.size - 1).coerceAtLeast(0) * verticalSpacing
        // The widest row including its inner gaps, or zero when there are no rows.
        val rowsWidth = rows.maxOfOrNull {
            it.sumOf { placeable -> placeable.width } + (it.size - 1) * horizontalSpacing
        } ?: 0

        // Both sizes are clamped into the incoming constraints, so rows that need more room are
        // still placed but the layout reports the limit.
        val widthInt = constraints.constrainWidth(rowsWidth)
        val heightInt = constraints.constrainHeight(totalHeight)

        return layout(widthInt, heightInt) {
            placeRows(
                rows,
                rowHeights,
                verticalSpacing,
                horizontalSpacing,
            )
        }
    }

    /**
     * Treats every child as sitting in one row: the sum of their max intrinsic widths plus one gap
     * between each pair.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val horizontalSpacing = horizontalSpacing.roundToPx()
        val totalItemsWidth = measurables.sumOf { measurable ->
            measurable.maxIntrinsicWidth(height)
        }
        return totalItemsWidth + horizontalSpacing * (measurables.size - 1).coerceAtLeast(0)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = calculateRowsHeight(measurables, width)

    /**
     * The narrowest this layout can get is one item per row, so the result is the largest single
     * min intrinsic width, or zero with no children.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = measurables.maxOfOrNull { measurable ->
        measurable.minIntrinsicWidth(height)
    } ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = calculateRowsHeight(measurables, width)

    /**
     * Repeats the wrapping from measure with intrinsic sizes and plain heights. With width 100 and
     * vertical spacing 4, widths 60 and 60 with heights 10 and 20 split into two rows, giving 10 +
     * 4 + 20 = 34.
     */
    private fun IntrinsicMeasureScope.calculateRowsHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        val horizontalSpacing = horizontalSpacing.roundToPx()
        val verticalSpacing = verticalSpacing.roundToPx()

        var currentRowWidth = 0
        var currentRowIndex = 0
        var currentRowHeight = 0
        var totalHeight = 0

        // Each item's width is its max intrinsic width capped at the available width, and its
        // height is the least it needs at that width.
        measurables.forEach { measurable ->
            val measuredWidth = measurable
                .maxIntrinsicWidth(height = Constraints.Infinity)
                .coerceAtMost(width)
            val measuredHeight = measurable.minIntrinsicHeight(width = measuredWidth)

            // currentRowIndex is 0 only before the first item, which forces that item to open a
            // row.
            if (currentRowIndex != 0 &&
                (currentRowWidth + horizontalSpacing + measuredWidth <= width)
            ) {
                currentRowWidth += measuredWidth + horizontalSpacing
                currentRowHeight = max(currentRowHeight, measuredHeight)
            } else {
                // Closing a row adds its height, plus one vertical gap for each row after the
                // first; the last open row is added on return.
                totalHeight += currentRowHeight + (if (currentRowIndex > 0) verticalSpacing else 0)
                currentRowIndex++
                currentRowWidth = measuredWidth
                currentRowHeight = measuredHeight
            }
        }

        return totalHeight + currentRowHeight
    }

    private companion object {

        private fun Placeable.PlacementScope.placeRows(
            rows: List<List<Placeable>>,
            rowHeights: List<Int>,
            verticalSpacing: Int,
            horizontalSpacing: Int,
        ) {
            var y = 0
            rows.forEachIndexed { index, row ->
                var x = 0
                // This is the row's highest baseline, and each item is shifted down by the
                // difference so that all baselines meet at the same y.
                val rowHeight = row.maxOf { it.getAlignedHeight() }
                row.forEach { item ->
                    item.placeRelative(
                        x,
                        y + rowHeight - item.getAlignedHeight(),
                    )
                    x += item.width + horizontalSpacing
                }
                // Advances by the full row height from measure, so the next row starts below the
                // deepest part of this one.
                y += rowHeights[index] + verticalSpacing
            }
        }

        /**
         * Returns the distance from the top to the first baseline, or the whole height when the
         * child reports no baseline, so such an item lines up by its bottom edge.
         */
        private fun Placeable.getAlignedHeight(): Int {
            val baseline = this.get(FirstBaseline)
            return if (baseline == AlignmentLine.Unspecified) this.height else baseline
        }
    }
}
