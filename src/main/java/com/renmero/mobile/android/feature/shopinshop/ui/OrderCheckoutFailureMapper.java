package com.renmero.mobile.android.feature.shopinshop.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class OrderCheckoutFailureMapper {

    // Returns 0 for a navigation event, -1 for null and -2 otherwise
    public static int toErrorCode(Object error, int type) {
        IndexChecks.checkIndex(type, 2);
        // Only type 0 can match, so type 1 gives -2 even for a Navigation event.
        return error == null ? -1 : type != 0 ? -2 : error instanceof ShopInShopEvent.Navigation ? 0 : -2;
    }
}
