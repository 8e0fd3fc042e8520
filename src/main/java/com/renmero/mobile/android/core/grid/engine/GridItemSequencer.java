/*
 * Turns a flat item list into display items: every cell goes into a shared queue with a GridBreak
 * after each run of cells, and each run becomes one Grid wrapping that queue, while other items
 * pass through in order.
 */
package com.renmero.mobile.android.core.grid.engine;

import com.renmero.mobile.android.core.grid.model.GridItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import javax.inject.Inject;

public final class GridItemSequencer {
    @Inject
    public GridItemSequencer() {
    }

    public static final int DEFAULT_INDEX = 0;

    public final List<GridItem> buildGridItems(List<? extends GridItem> origin, Queue<GridItem> queueOfCells) {
        GridItem prevOut = null;
        for (GridItem out : origin) {
            if (out instanceof GridItem.Cell) {
                queueOfCells.add(out);
            } else if (prevOut instanceof GridItem.Cell) {
                // A break is queued only on the step from a cell to a non-cell, so a run of cells
                // at the end gets none.
                queueOfCells.add(GridItem.GridBreak.INSTANCE);
            }
            prevOut = out;
        }
        // Example: [A, C1, C2, B, C3] queues C1, C2, break, C3 and yields [A, Grid, B, Grid], both
        // grids holding the same queue.
        GridItem prevGridItem = null;
        List<GridItem> result = new ArrayList<>();
        for (GridItem in : origin) {
            // A run of cells collapses into a single grid backed by the queue.
            if (in instanceof GridItem.Cell) {
                in = prevGridItem instanceof GridItem.Grid ? null : new GridItem.Grid(queueOfCells);
            }
            // Only non-null items update the previous item, so skipped cells keep it pointing at
            // the run's Grid.
            if (in != null) {
                prevGridItem = in;
            }
            if (in != null) {
                result.add(in);
            }
        }

        return result;
    }
}
