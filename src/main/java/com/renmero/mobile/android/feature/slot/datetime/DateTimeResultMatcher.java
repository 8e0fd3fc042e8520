package com.renmero.mobile.android.feature.slot.datetime;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeValue;

/**
 * Maps a value to a branch index. Discriminator 0 recognises Collection (0) and Delivery (1);
 * discriminator 1 recognises only Delivery.
 */
public abstract class DateTimeResultMatcher {
    // Returns the branch index of the value for the given discriminator, -1 for null, -2 for no match.
    public static int matchResult(Object result, int discriminator) {
        IndexChecks.checkIndex(discriminator, 3);
        if (result == null) {
            return -1;
        }
        // Any discriminator other than 0 or 1 returns -2 without a type check.
        if (discriminator != 0) {
            if (discriminator != 1) {
                return -2;
            }
        } else if (result instanceof TimeValue.CollectionTime) {
            return 0;
        }
        if (result instanceof TimeValue.DeliveryTime) {
            return 1;
        }
        return -2;
    }
}
