package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.ui.productgrid.GridSection;

/**
 * Maps grid sections to 0 for ProductSection or 1 for FopSection.
 */
public abstract class ProductGridTypeIndex {
    // Returns the matched type's index, -1 for null and -2 when nothing matches from the given index on.
    public static int indexOf(Object contentType, int index) {
        IndexChecks.checkIndex(index, 3);
        if (contentType == null) {
            return -1;
        }
        // Index 0 tests both types, index 1 tests only FopSection, and any other index returns -2.
        // So a ProductSection at index 1 yields -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else {
            if (contentType instanceof GridSection.ProductSection) {
                return 0;
            }
        }
        if (contentType instanceof GridSection.FopSection) {
            return 1;
        }
        return -2;
    }
}
