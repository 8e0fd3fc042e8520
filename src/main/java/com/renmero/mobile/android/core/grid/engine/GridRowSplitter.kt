/*
 * Turns a flat item list into display rows in one pass over the items. Cells and spaces fill a
 * shared buffer, which flushPending empties in groups of spanCount. Rows take header cells from
 * their queues, and grids feed their queued cells into the same buffer. Indexed rows are inserted
 * afterwards, and applyRunningIndex then numbers everything. Queues are polled, so item state
 * changes with each call.
 */
package com.renmero.mobile.android.core.grid.engine

import com.renmero.mobile.android.core.grid.model.GridElement
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.core.grid.model.GridItemMetadata
import com.renmero.mobile.android.core.grid.model.GridRow
import java.util.Queue

/**
 * Splits a list of [GridItem]s into a list of [GridRow] instances for a given span count.
 */
class GridRowSplitter {

    /**
     * Emits a copy of the buffer as one CellGroup and then clears it, so the same buffer can be
     * reused; an empty buffer adds nothing.
     */
    fun flushPending(quads: MutableList<GridRow>, buffer: MutableList<GridElement>) {
        if (buffer.isNotEmpty()) {
            quads.add(GridRow.CellGroup(buffer.toList()))
            buffer.clear()
        }
    }

    /**
     * Discards leading non-Cell entries, then takes the next Cell, or null once the queue is
     * empty; for example [Space, A, B] returns A and leaves [B].
     */
    fun pollHeader(queue: Queue<GridItem>): GridItem.Cell? {
        while (queue.isNotEmpty() && queue.peek() !is GridItem.Cell) {
            queue.poll()
        }
        return queue.poll() as? GridItem.Cell
    }

    fun getQueue(item: GridItem): Queue<GridItem>? = when (item) {
        is GridItem.Grid -> item.queue
        is GridItem.Row -> item.queue
        is GridItem.IndexedRow -> item.queue
        else -> null
    }

    fun splitIntoRows(
        items: List<GridItem>,
        spanCount: Int
    ): List<GridRow> {
        require(spanCount > 0) { "spanCount must be > 0" }
        // Only the first queue that is a GridItemQueue is reset; other queues keep whatever state
        // earlier polling left.
        items.firstNotNullOfOrNull { getQueue(it) as? GridItemQueue }?.reset()

        val quads = mutableListOf<GridRow>()
        val buffer = mutableListOf<GridElement>()
        val indexedRows = mutableListOf<GridItem.IndexedRow>()

        for (item in items) {
            if (item is GridItem.Cell) {
                // The buffer is flushed if already full, and again as soon as it reaches
                // spanCount; with spanCount 3, cells A, B, C form one group and D starts the next.
                if (buffer.size >= spanCount) flushPending(quads, buffer)
                buffer.add(GridElement.Cell(item))
                if (buffer.size == spanCount) flushPending(quads, buffer)
                continue
            }
            if (item is GridItem.Row) {
                // A pending partial buffer is emitted as a short group without padding, so the row
                // starts on its own line.
                flushPending(quads, buffer)

                val headers = mutableListOf<GridItem.Cell>()
                // Polls up to itemCount(spanCount) header cells; when the queue runs dry, the row
                // simply gets fewer headers.
                repeat(item.itemCount(spanCount)) {
                    val poll = pollHeader(item.queue)
                    if (poll != null) {
                        headers.add(poll)
                    }
                }
                quads.add(GridRow.RowGroup(item, headers))
                continue
            }
            if (item is GridItem.Space) {
                if (buffer.size >= spanCount) flushPending(quads, buffer)
                buffer.add(GridElement.Space(item))
                if (buffer.size == spanCount) flushPending(quads, buffer)
                continue
            }
            if (item is GridItem.Grid) {
                // after a grid break, the rest of the grid is dropped once the current row is complete
                var gridBreakEncountered = false
                // Grid cells continue any partly filled group left by loose cells; elements other
                // than Cell and GridBreak are polled and ignored.
                while (item.queue.isNotEmpty()) {
                    val element = item.queue.poll() ?: continue
                    if (element is GridItem.GridBreak) {
                        gridBreakEncountered = true
                        continue
                    }
                    if (element is GridItem.Cell) {
                        if (buffer.size >= spanCount) {
                            flushPending(quads, buffer)
                            // Breaking here leaves the remaining elements in the grid's queue
                            // unpolled.
                            if (gridBreakEncountered) {
                                break
                            }
                        }
                        buffer.add(GridElement.Cell(element))
                        if (buffer.size == spanCount) {
                            flushPending(quads, buffer)
                            if (gridBreakEncountered) {
                                break
                            }
                        }
                    }
                }
                // Pads a short last group with spaces named by position; with spanCount 4 and two
                // cells, end_of_grid_2 and end_of_grid_3 are added.
                if (buffer.isNotEmpty() && buffer.size < spanCount) {
                    while (buffer.size < spanCount) {
                        buffer.add(GridElement.Space(GridItem.Space("end_of_grid_${buffer.size}")))
                    }
                }
                flushPending(quads, buffer)
                continue
            }
            if (item == GridItem.GridBreak) continue
            if (item is GridItem.IndexedRow) {
                // Indexed rows are held back until every other item is laid out.
                indexedRows.add(item)
            }
        }

        indexedRows.forEach { indexedRow ->
            val row = withRowSpan(GridItem.Row(indexedRow.content, indexedRow.queue, indexedRow.itemCount, indexedRow.decoration, indexedRow.metadata), indexedRow.index)
            val headers = mutableListOf<GridItem.Cell>()
            repeat(row.itemCount(spanCount)) {
                pollHeader(indexedRow.queue)?.let(headers::add)
            }
            // The index counts row groups, not items, and is clamped, so index 10 with 4 groups
            // appends at the end. Each insert shifts later groups. The buffer flushed below lands
            // after all inserted rows.
            quads.add(indexedRow.index.coerceIn(0, quads.size), GridRow.RowGroup(row, headers))
        }
        if (buffer.isNotEmpty() && buffer.size < spanCount) {
            while (buffer.size < spanCount) {
                buffer.add(GridElement.Space(GridItem.Space("end_of_grid_${buffer.size}")))
            }
        }
        flushPending(quads, buffer)
        // applyRunningIndex overwrites the metadata index that was set from indexedRow.index
        // above.
        return applyRunningIndex(quads)
    }

    fun withSpan(meta: GridItemMetadata, start: Int) = meta.copy(index = start)

    fun withItemSpan(cell: GridItem.Cell, start: Int) = cell.copy(
        metadata = withSpan(cell.metadata, start)
    )

    fun withRowSpan(row: GridItem.Row, start: Int) = row.copy(
        metadata = withSpan(row.metadata, start)
    )

    // Gives each row and cell the running index of the items placed before it.
    fun applyRunningIndex(quads: List<GridRow>): List<GridRow> {
        // For example, a RowGroup with itemCount 2 gets index 0 and the next cell gets index 2;
        // spaces keep their values and do not advance the count.
        var runningIndex = 0
        return quads.map { row ->
            when (row) {
                is GridRow.RowGroup -> {
                    val indexedRow = row.copy(row = withRowSpan(row.row, runningIndex))
                    runningIndex += row.row.metadata.itemCount
                    indexedRow
                }
                is GridRow.CellGroup -> {
                    val newCells = row.items.map { elem ->
                        when (elem) {
                            is GridElement.Cell -> {
                                val c = withItemSpan(elem.cell, runningIndex)
                                runningIndex += elem.cell.metadata.itemCount
                                elem.copy(cell = c)
                            }
                            else -> elem
                        }
                    }
                    row.copy(items = newCells)
                }
            }
        }
    }
}
