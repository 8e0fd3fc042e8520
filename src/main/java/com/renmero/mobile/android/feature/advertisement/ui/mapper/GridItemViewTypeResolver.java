/*
 * Maps a product grid content object to an integer code that buildGridRowItem switches on.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;

public abstract class GridItemViewTypeResolver {
    // Returns -1 for null, 0 or 1 for a matching content type and -2 otherwise.
    public static int resolveGridItemType(Object items, int columnCount) {
        // The column count is checked against 3 before any type test.
        IndexChecks.checkIndex(columnCount, 3);
        if (items != null) {
            if (columnCount != 0) {
                if (columnCount != 1) {
                    return -2;
                }
                return items instanceof ProductGridItemContent.ProductGridSingleSpanItem ? 1 : -2;
            }
            // Column 0 accepts both types, so a ProductGridItemDefaults gives 0. With column 1 the
            // same object gives -2, because that column accepts only single-span items.
            return items instanceof ProductGridItemContent.ProductGridItemDefaults ? 0 : items instanceof ProductGridItemContent.ProductGridSingleSpanItem ? 1 : -2;
        }
        return -1;
    }
}
