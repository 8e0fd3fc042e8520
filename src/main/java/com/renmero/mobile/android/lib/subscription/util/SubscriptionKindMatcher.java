/*
 * Gives the kind code that SubscriptionUiMapper.getMessage switches on: 0 for NoPass, 1 for
 * AutoRenewablePass, 2 for ExpiringPass, -1 for null and -2 for any other object.
 */
package com.renmero.mobile.android.lib.subscription.util;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;

public abstract class SubscriptionKindMatcher {
    public static int toStateCode(Object obj, int i) {
        int i2 = i;
        IndexChecks.checkIndex(i2, 4);
        if (obj == null) {
            return -1;
        }
        // Cases fall through: matching starts at the given index.
        switch (i2) {
            case 0:
                if (obj instanceof SubscriptionPass.NoPass) {
                    return 0;
                }
            case 1:
                if (obj instanceof SubscriptionPass.AutoRenewablePass) {
                    return 1;
                }
            case 2:
                if (obj instanceof SubscriptionPass.ExpiringPass) {
                    return 2;
                }
                // Any non-null object that is none of the three kinds lands here, and starting at
                // index 2 tests only ExpiringPass.
                return -2;
            default:
                return -2;
        }
    }
}
