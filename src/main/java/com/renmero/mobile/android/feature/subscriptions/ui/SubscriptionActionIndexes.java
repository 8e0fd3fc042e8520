/*
 * Maps a DeliveryPassViewModel navigation event to the switch index used by
 * SubscriptionNavigationHelper: null gives -1, the four event types give 0 to 3, and anything else
 * gives -2.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SubscriptionActionIndexes {
    public static int getIndex(Object $this$action, int i) {
        IndexChecks.checkIndex(i, 5);
        if ($this$action == null) {
            return -1;
        }
        // Each case falls through so that the later event types are checked as well.
        switch (i) {
            case 0:
                if ($this$action instanceof DeliveryPassViewModel.NavigationEvent.LaunchDeeplink) {
                    return 0;
                }
            case 1:
                if ($this$action instanceof DeliveryPassViewModel.NavigationEvent.LaunchDeliveryPassWeb) {
                    return 1;
                }
            case 2:
                if ($this$action instanceof DeliveryPassViewModel.NavigationEvent.NavigateToAddress) {
                    return 2;
                }
            case 3:
                if ($this$action instanceof DeliveryPassViewModel.NavigationEvent.NavigateToAddAddress) {
                    return 3;
                }
                return -2;
            // An i of 4 or more returns -2 without testing the type.
            default:
                return -2;
        }
    }
}
