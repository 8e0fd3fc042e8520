package com.renmero.mobile.android.feature.product.details.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent;

public abstract class ProductDetailsVariantMatcher {

    // Returns the index of the first variant at or after startIndex that matches, -1 for null, -2 for none.
    public static int matchEventVariant(Object event, int startIndex) {
        // Starting at 0 tests both variants, and starting at 1 tests only BottomSheetDismissEvent.
        // Indexes 0 and 1 here cover the same types as 15 and 16 in ProductDetailsEventMatcher.
        IndexChecks.checkIndex(startIndex, 3);
        if (event == null) {
            return -1;
        }
        if (startIndex != 0) {
            if (startIndex != 1) {
                return -2;
            }
        } else if (event instanceof ProductDetailsUiEvent.CustomButtonClickedEvent) {
            return 0;
        }
        if (event instanceof ProductDetailsUiEvent.BottomSheetDismissEvent) {
            return 1;
        }
        return -2;
    }
}
