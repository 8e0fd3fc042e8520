/*
 * Turns a navigation route into the switch index used by DeliveryPassSettingsNavigator: null gives
 * -1, ActivityRoute gives 0, FragmentRoute gives 1, and other types give -2.
 */
package com.renmero.mobile.android.feature.subscriptions.navigation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation;

public abstract class NavigationParamsIndexes {
    public static int getIndex(Object $this$navigationParams, int i) {
        IndexChecks.checkIndex(i, 3);
        if ($this$navigationParams == null) {
            return -1;
        }
        // With i = 1 the ActivityRoute test is skipped, so an ActivityRoute returns -2; for
        // non-null input, any i other than 0 or 1 returns -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if ($this$navigationParams instanceof SubscriptionNavigation.ActivityRoute) {
            return 0;
        }
        if ($this$navigationParams instanceof SubscriptionNavigation.FragmentRoute) {
            return 1;
        }
        return -2;
    }
}
