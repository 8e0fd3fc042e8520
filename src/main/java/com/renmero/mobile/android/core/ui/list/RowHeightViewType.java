/*
 * Maps a row height spec and type index to 0, 2, -1 for null, or -2 when nothing matches.
 */
package com.renmero.mobile.android.core.ui.list;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class RowHeightViewType {

    public static int getViewType(Object item, int itemTypeIndex) {
        IndexChecks.checkIndex(itemTypeIndex, 4);
        if (item == null) {
            return -1;
        }
        // Unmatched cases fall through to the next type check.
        switch (itemTypeIndex) {
            // Index 0 with a MaxByOthersInRow spec falls through and returns 2; indices 1 and 2
            // share one check, and index 3 always gives -2.
            case 0:
                if (item instanceof RowHeightSpec.Default) {
                    return 0;
                }
            case 1:
            case 2:
                if (item instanceof RowHeightSpec.MaxByOthersInRow) {
                    return 2;
                }
            default:
                return -2;
        }
    }
}
