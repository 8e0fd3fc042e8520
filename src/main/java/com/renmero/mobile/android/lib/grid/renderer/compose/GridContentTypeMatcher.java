package com.renmero.mobile.android.lib.grid.renderer.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.grid.model.GridRow;

public abstract class GridContentTypeMatcher {

    // Returns -1 for a null item and -2 when the item does not match the given type index.
    public static int matchType(Object item, int i) {
        // Only index 0 or 1 can produce a match. Any other index returns -2 for a non-null item.
        IndexChecks.checkIndex(i, 3);
        if (item == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (item instanceof GridRow.RowGroup) {
            return 0;
        }
        if (item instanceof GridRow.CellGroup) {
            return 1;
        }
        return -2;
    }
}
