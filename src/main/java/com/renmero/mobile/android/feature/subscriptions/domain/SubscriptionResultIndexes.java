/*
 * Maps a subscription pass to a switch index: null gives -1, AutoRenewablePass gives 0,
 * ExpiringPass gives 1, and any other object gives -2.
 */
package com.renmero.mobile.android.feature.subscriptions.domain;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;

public abstract class SubscriptionResultIndexes {
    public static int getIndex(Object $this$result, int i) {
        IndexChecks.checkIndex(i, 3);
        if ($this$result == null) {
            return -1;
        }
        // Starting at i = 1 skips the AutoRenewablePass test, so getIndex(autoRenewablePass, 1)
        // returns -2; for a non-null object, any i other than 0 or 1 returns -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if ($this$result instanceof SubscriptionPass.AutoRenewablePass) {
            return 0;
        }

        if ($this$result instanceof SubscriptionPass.ExpiringPass) {
            return 1;
        }
        return -2; // UNKNOWN_INDEX
    }
}
