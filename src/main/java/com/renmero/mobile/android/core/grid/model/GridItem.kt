/*
 * Defines the closed set of items a grid is built from. Row and IndexedRow each carry content,
 * their own queue of child items and an itemCount function from Int to Int. Grid holds only a
 * queue. The other variants hold no queue.
 */
package com.renmero.mobile.android.core.grid.model

import java.util.Queue

sealed interface GridItem {

    data class Row(
        val content: GridContent,
        val queue: Queue<GridItem>,
        val itemCount: (Int) -> Int,
        val decoration: GridDecoration = GridDecoration(),
        val metadata: GridItemMetadata = GridItemMetadata(),
    ) : GridItem

    /**
     * Same fields as Row, plus an index placed before the queue.
     */
    data class IndexedRow(
        val content: GridContent,
        val index: Int,
        val queue: Queue<GridItem>,
        val itemCount: (Int) -> Int,
        val decoration: GridDecoration = GridDecoration(),
        val metadata: GridItemMetadata = GridItemMetadata(),
    ) : GridItem

    data class Grid(
        val queue: Queue<GridItem>,
    ) : GridItem

    data object GridBreak : GridItem

    data class Space(
        val stableId: String,
    ) : GridItem

    data class Cell(
        val content: GridContent,
        val decoration: GridDecoration = GridDecoration(),
        val metadata: GridItemMetadata = GridItemMetadata(),
    ) : GridItem
}
