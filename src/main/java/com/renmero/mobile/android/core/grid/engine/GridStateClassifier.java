package com.renmero.mobile.android.core.grid.engine;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.grid.model.GridItem;

public abstract class GridStateClassifier {
    /**
     * Type switch over grid items: -1 for null, otherwise the number of the first case
     * at or after {@code index} that matches, or -2 when none does.
     */
    public static int classifyGridItem(Object gridItem, int index) {
        // Index 3 passes this bound but always yields -2.
        IndexChecks.checkIndex(index, 4);
        if (gridItem == null) {
            return -1;
        }
        // Index 1 skips the Grid test; index 2 skips both the Grid and the Row tests.
        indexedRowCase: {
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        return -2;
                    }
                    break indexedRowCase;
                }
            } else if (gridItem instanceof GridItem.Grid) {
                return 0;
            }
            if (gridItem instanceof GridItem.Row) {
                return 1;
            }
        }
        // Example: an item at index 0 that is neither Grid nor Row but is an IndexedRow returns 2.
        if (gridItem instanceof GridItem.IndexedRow) {
            return 2;
        }
        return -2;
    }
}
