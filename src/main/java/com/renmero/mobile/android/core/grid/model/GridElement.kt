package com.renmero.mobile.android.core.grid.model

/**
 * Items contained in [GridRow.CellGroup]: either a cell or an empty space.
 * A cell can be styled individually (eg. corner rounding).
 */
sealed interface GridElement {

    /**
     * A regular grid cell.
     * @property cell Cell to be displayed.
     */
    data class Cell(
        val cell: GridItem.Cell,
    ) : GridElement

    /**
     * Empty space in the grid.
     * @property space Space to be displayed.
     */
    data class Space(
        val space: GridItem.Space,
    ) : GridElement
}
