package com.renmero.mobile.android.core.grid.engine;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.grid.model.GridRow;

public abstract class GridOutcomeMapper {
    /**
     * Type switch over grid rows: -1 for null, otherwise the number of the first case
     * at or after {@code index} that matches, or -2 when none does.
     */
    public static int toOutcomeCode(Object gridRow, int index) {
        // Index 2 passes this bound but matches no case.
        IndexChecks.checkIndex(index, 3);
        if (gridRow == null) {
            return -1;
        }
        // Example: a CellGroup at index 0 returns 1 by falling through. A RowGroup at index 1
        // returns -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (gridRow instanceof GridRow.RowGroup) {
            return 0;
        }
        if (gridRow instanceof GridRow.CellGroup) {
            return 1;
        }
        return -2;
    }
}
