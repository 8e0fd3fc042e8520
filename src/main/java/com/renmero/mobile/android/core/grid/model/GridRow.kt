package com.renmero.mobile.android.core.grid.model

/**
 * Represents a row in the grid. Each row has to be one of the variants:
 *
 * - [CellGroup] — one or more cells (single or multi-column) rendered on the same visual
 *   row. Each position contains a [GridElement] which can be either a cell or space item.
 * - [RowGroup] — a row item together with its items.
 */
sealed class GridRow {

    /**
     * One or more cell (single or multi-column) items that are supposed to be drawn in a single visual row.
     * @property items Elements supposed to be drawn in the row. Each row can either be a single [GridElement]
     *      with individual styling, or multiple elements on the same visual row.
     */
    data class CellGroup(
        val items: List<GridElement>,
    ) : GridRow() {
        /** The row's elements, as the renderers read them. */
        val cells: List<GridElement> get() = items
    }

    /**
     * A row group containing a row item and the items displayed with it.
     * @property row Row group item with metadata.
     * @property items Items within the row group.
     */
    data class RowGroup(
        val row: GridItem.Row,
        val items: List<GridItem>,
    ) : GridRow()
}
