/*
 * Maps an item and a slot index to a type code: -1 for null, 0 for a GroupItem in slot 0, and 1
 * for a ContentItem in slot 0 or 1. Every other case returns -2.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem;

public abstract class OrderDetailsItemClassifier {
    public static int classifyItem(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Slot 2 passes checkIndex but always returns -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof ComposedItem.GroupItem) {
            return 0;
        }
        if (obj instanceof ComposedItem.ContentItem) {
            return 1;
        }
        return -2;
    }
}
