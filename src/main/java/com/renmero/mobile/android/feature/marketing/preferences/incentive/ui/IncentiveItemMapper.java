package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.SubscriptionResult;

public abstract class IncentiveItemMapper {
    // Returns 0 for a success at index 0, 1 for a failure at index 0 or 1, -1 for null and -2 otherwise
    public static int itemIndex(Object item, int index) {
        IndexChecks.checkIndex(index, 3);
        // Null yields -1 for any index that passes the check, before the index is examined.
        if (item == null) {
            return -1;
        }
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (item instanceof SubscriptionResult.Success) {
            return 0;
        }
        // Index 0 reaches this point when the item is not a Success.
        if (item instanceof SubscriptionResult.Failure) {
            return 1;
        }
        return -2;
    }
}
