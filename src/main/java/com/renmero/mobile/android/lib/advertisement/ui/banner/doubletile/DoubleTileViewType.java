/*
 * Maps a row height spec item and a view type index, after IndexChecks.checkIndex(viewType, 4), to
 * a view type code.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.ui.list.RowHeightSpec;

public abstract class DoubleTileViewType {
    /**
     * A null item gives -1. Type 0 with Default gives 0, and types 0, 1 or 2 with MaxByOthersInRow
     * give 2. Anything else, such as type 3 or type 1 with Default, gives -2.
     */
    public static int resolveViewType(Object item, int viewType) {
        IndexChecks.checkIndex(viewType, 4);
        if (item == null) {
            return -1;
        }
        if (viewType != 0) {
            if (viewType != 1 && viewType != 2) {
                return -2;
            }
        } else if (item instanceof RowHeightSpec.Default) {
            return 0;
        }
        if (item instanceof RowHeightSpec.MaxByOthersInRow) {
            return 2;
        }
        return -2;
    }
}
