/*
 * Maps a composed item to an integer tag for switch-style dispatch: 0 for a group item, 1 for a
 * content item, -1 for null and -2 for anything else.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem;

/**
 * startIndex sets where matching begins. 0 tests group then content, 1 tests only content, and any
 * other accepted value returns -2 for non-null input.
 */
public abstract class ComposedItemTypeIndex {
    /**
     *Returns:
     *- 0 when receiver is GroupItem
     *- 1 when receiver is ContentItem
     *- -2 otherwise
     *- -1 when null
     */
    public static int typeIndex(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (obj == null) {
            return -1;
        }
        if (startIndex != 0) {
            if (startIndex != 1) {
                return -2;
            }
        } else if (obj instanceof ComposedItem.GroupItem) {
            return 0;
        }
        return obj instanceof ComposedItem.ContentItem ? 1 : -2;
    }
}
