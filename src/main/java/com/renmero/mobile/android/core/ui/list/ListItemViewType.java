/*
 * Maps a list item and type index to a view type number through fall-through switch cases.
 */
package com.renmero.mobile.android.core.ui.list;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ListItemViewType {

    public static int getViewType(Object item, int itemTypeIndex) {
        // Runs before the null check, so the index is checked even for null items.
        IndexChecks.checkIndex(itemTypeIndex, 3);
        if (item == null) {
            return -1;
        }
        // Unmatched cases fall through to the next type check.
        switch (itemTypeIndex) {
            // Index 0 with a ListItem.Scope falls into case 1 and returns 1; index 2 always
            // returns -2.
            case 0:
                if (item instanceof ListItem.Item) {
                    return 0;
                }
            case 1:
                if (item instanceof ListItem.Scope) {
                    return 1;
                }
            default:
                return -2;
        }
    }
}
