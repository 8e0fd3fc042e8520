/*
 * Maps a selector navigation event and a case index to an int code that tells
 * NavigateToDeliveryMethod apart from LaunchDeeplink.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class DeliveryMethodsResultCodes {
    // Returns -1 for no event, 0 or 1 for a match in the given case, else -2.
    public static int resultCode(Object event, int i) {
        IndexChecks.checkIndex(i, 3);
        if (event == null) {
            return -1;
        }
        if (i == 0 && (event instanceof DeliveryMethodSelectorViewModel.NavigationEvent.NavigateToDeliveryMethod)) {
            return 0;
        }
        // Example: LaunchDeeplink with i = 0 or 1 gives 1, while NavigateToDeliveryMethod with i =
        // 1 gives -2.
        if ((i == 0 || i == 1) && (event instanceof DeliveryMethodSelectorViewModel.NavigationEvent.LaunchDeeplink)) {
            return 1;
        }
        return -2;
    }
}
