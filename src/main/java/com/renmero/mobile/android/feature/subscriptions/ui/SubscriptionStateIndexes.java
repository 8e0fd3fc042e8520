/*
 * Maps a DeliveryPassState to a switch index: null gives -1, the six state types give 0 to 5 in
 * switch order, and anything else gives -2.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState;

public abstract class SubscriptionStateIndexes {
    public static int getIndex(Object $this$state, int i) {
        IndexChecks.checkIndex(i, 7);
        if ($this$state == null) {
            return -1;
        }
        // Each case falls through so that the later state types are checked as well.
        switch (i) {
            case 0:
                if ($this$state instanceof DeliveryPassState.AutoRenewablePass) {
                    return 0;
                }
            case 1:
                if ($this$state instanceof DeliveryPassState.ExpiringPass) {
                    return 1;
                }
            case 2:
                if ($this$state instanceof DeliveryPassState.EligibleUserWithAddress) {
                    return 2;
                }
            case 3:
                if ($this$state instanceof DeliveryPassState.EligibleUserWithNoAddress) {
                    return 3;
                }
            case 4:
                if ($this$state instanceof DeliveryPassState.NonEligibleUserWithAddress) {
                    return 4;
                }
            case 5:
                if ($this$state instanceof DeliveryPassState.NonEligibleUserWithNoAddress) {
                    return 5;
                }
                return -2;
            // An i of 6 or more returns -2 without any type test.
            default:
                return -2;
        }
    }
}
