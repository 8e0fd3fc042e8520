/*
 * Finds which SubscriptionPass subtype an object is, starting from a given position. Start 0 tries
 * NoPass, then AutoRenewablePass, then ExpiringPass. Start 1 skips NoPass, and start 2 only tries
 * ExpiringPass.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;

public abstract class SubscriptionResultIndex {

    /**
     * Returns -1 for null, the index of the matching pass type starting at {@code index}, or -2 when none matches.
     */
    public static final int indexOfSubscription(Object obj, int index) {
        IndexChecks.checkIndex(index, 4);
        if (obj == null) {
            return -1;
        }
        // Example: index 0 with an AutoRenewablePass fails the NoPass test and falls through to
        // return 1. Index 1 with a NoPass returns -2.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return -2;
                }
                return obj instanceof SubscriptionPass.ExpiringPass ? 2 : -2;
            }
        } else if (obj instanceof SubscriptionPass.NoPass) {
            return 0;
        }
        if (obj instanceof SubscriptionPass.AutoRenewablePass) {
            return 1;
        }
        return obj instanceof SubscriptionPass.ExpiringPass ? 2 : -2;
    }
}
