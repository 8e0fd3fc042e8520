/*
 * Classifies a model object as CommonDataProvider (0) or ProductItem (1), starting the tests at
 * the given index so the first type can be skipped. null yields -1.
 */
package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.product.ui.model.CommonDataProvider;

public abstract class ProductModelTypeIndex {
    // Returns the matched type's index, -1 for null and -2 when nothing matches from the given index on.
    public static int indexOf(Object contentType, int index) {
        IndexChecks.checkIndex(index, 3);
        if (contentType == null) {
            return -1;
        }
        // Start 1 skips the CommonDataProvider test, so an object of both types yields 1, while
        // start 0 yields 0 for it. Any other start that gets past checkIndex returns -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else {
            if (contentType instanceof CommonDataProvider) {
                return 0;
            }
        }
        if (contentType instanceof ProductItem) {
            return 1;
        }
        return -2;
    }
}
