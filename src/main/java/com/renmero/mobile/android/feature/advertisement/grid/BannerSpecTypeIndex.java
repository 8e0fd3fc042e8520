package com.renmero.mobile.android.feature.advertisement.grid;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;

public abstract class BannerSpecTypeIndex {

    // Returns the first type case at or after startIndex that the item matches; -1 for a null item,
    // -2 when nothing matches.
    public static int typeIndexOf(Object item, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (item == null) {
            return -1;
        }
        // startIndex 0 tests ImageAdvertBanner and then ProductItem, and 1 tests only ProductItem.
        // Any other value yields -2.
        if (startIndex != 0) {
            if (startIndex != 1) {
                return -2;
            }
        } else if (item instanceof ImageAdvertBanner) {
            return 0;
        }
        if (item instanceof ProductItem) {
            return 1;
        }
        return -2;
    }
}
