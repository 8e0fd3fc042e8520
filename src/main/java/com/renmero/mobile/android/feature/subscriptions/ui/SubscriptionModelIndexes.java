/*
 * Maps a DeliveryPassState to a switch index: null gives -1, EligibleUserWithAddress gives 0,
 * NonEligibleUserWithAddress gives 1, and other states give -2.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState;

public abstract class SubscriptionModelIndexes {
    public static int getIndex(Object $this$model, int i) {
        IndexChecks.checkIndex(i, 3);
        if ($this$model == null) {
            return -1;
        }
        // i = 1 skips the EligibleUserWithAddress test, so that state returns -2; for any non-null
        // input, an i other than 0 or 1 gives -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if ($this$model instanceof DeliveryPassState.EligibleUserWithAddress) {
            return 0;
        }

        if ($this$model instanceof DeliveryPassState.NonEligibleUserWithAddress) {
            return 1;
        }
        return -2;
    }
}
