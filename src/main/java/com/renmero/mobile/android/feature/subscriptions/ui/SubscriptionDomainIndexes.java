/*
 * Maps a PassScreenMessage from DeliveryPassSettingsStateProvider to the switch index used by
 * SubscriptionModelMapper. Null gives -1, the six message types give 0 to 5 in switch order, and
 * anything else gives -2.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider;

public abstract class SubscriptionDomainIndexes {
    public static int getIndex(Object $this$domain, int i) {
        IndexChecks.checkIndex(i, 7);
        if ($this$domain == null) {
            return -1;
        }
        // Each case falls through so that the later message types are checked as well.
        switch (i) {
            case 0:
                if ($this$domain instanceof DeliveryPassSettingsStateProvider.PassScreenMessage.RecurringPassWithCardState) {
                    return 0;
                }
            case 1:
                if ($this$domain instanceof DeliveryPassSettingsStateProvider.PassScreenMessage.PassWithCardDetailsState) {
                    return 1;
                }
            case 2:
                if ($this$domain instanceof DeliveryPassSettingsStateProvider.PassScreenMessage.NonEligibleUserMessage) {
                    return 2;
                }
            case 3:
                if ($this$domain instanceof DeliveryPassSettingsStateProvider.PassScreenMessage.NonEligibleNoAddressMessage) {
                    return 3;
                }
            case 4:
                if ($this$domain instanceof DeliveryPassSettingsStateProvider.PassScreenMessage.EligibleUserMessage) {
                    return 4;
                }
            case 5:
                if ($this$domain instanceof DeliveryPassSettingsStateProvider.PassScreenMessage.ExpiringUserMessage) {
                    return 5;
                }
                return -2;
            // An i of 6 or more returns -2 without any type test.
            default:
                return -2;
        }
    }
}
