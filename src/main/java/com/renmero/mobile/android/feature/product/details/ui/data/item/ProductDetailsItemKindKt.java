package com.renmero.mobile.android.feature.product.details.ui.data.item;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection;

public abstract class ProductDetailsItemKindKt {
    /**
     * Returns -1 for null, 0 for a detail section at index 0, 1 for a table section at index 0 or 1,
     * and -2 otherwise.
     */
    public static int getItemKind(Object item, int index) {
        // This runs before the null check, so the index reaches IndexChecks even for a null item.
        IndexChecks.checkIndex(index, 3);
        if (item == null) {
            return -1;
        }
        // A Detail only counts at index 0. A non-Detail at index 0 falls through to the Table
        // test, so a Table at index 0 or 1 gives 1.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (item instanceof ProductSection.Detail) {
            return 0;
        }
        if (item instanceof ProductSection.Table) {
            return 1;
        }
        return -2;
    }
}
