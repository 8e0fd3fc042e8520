/*
 * Runs two layout passes in order: items are split into rows first, then the corner styler
 * processes those rows with the same span count and corner settings.
 */
package com.renmero.mobile.android.core.grid.engine

import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.core.grid.model.GridRow

/**
 * Lays out a list of [GridItem]s into rows for a given span count.
 */
class GridEngine(
    private val rowSplitter: GridRowSplitter = GridRowSplitter(),
    private val positionCalculator: GridCornerStyler = GridCornerStyler()
) {
    /**
     * orEmpty turns a null result from applyCornerStyles into an empty list.
     */
    fun layout(
        items: List<GridItem>,
        spanCount: Int,
        applyRoundCorners: Boolean = true,
        enabledRoundCornersContentTypes: Set<String> = setOf()
    ): List<GridRow> = rowSplitter
        .splitIntoRows(items, spanCount)
        .let { rows -> positionCalculator.applyCornerStyles(rows, spanCount, applyRoundCorners, enabledRoundCornersContentTypes).orEmpty() }
}
