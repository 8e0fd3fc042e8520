package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.ui.productgrid.GridItem;

public abstract class ProductGridItemLayoutMapper {
    // Returns -1 for a null item and -2 when the item does not match the requested index.
    public static int getLayoutType(Object item, int index) {
        IndexChecks.checkIndex(index, 3);
        if (item == null) {
            return -1;
        }
        // Index 0 returns 0 for a module item and 1 for a product item. Index 1 accepts only
        // product items. Any other index returns -2 for a non-null item.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (item instanceof GridItem.ModuleGridItem) {
            return 0;
        }
        if (item instanceof GridItem.ProductGridItem) {
            return 1;
        }
        return -2;
    }
}
