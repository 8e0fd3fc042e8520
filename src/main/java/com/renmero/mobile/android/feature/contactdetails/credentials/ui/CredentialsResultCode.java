/*
 * Maps an SSO event and a target index to an integer result code, checking the index against a
 * bound of 3 before looking at the event.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class CredentialsResultCode {

    public static int toResultCode(Object ssoEvent, int target) {
        IndexChecks.checkIndex(target, 3);
        if (ssoEvent == null) {
            return -1;
        }
        // A null event gives -1. Target 0 accepts SuccessEvent (0) or ErrorEvent (1); target 1
        // accepts only ErrorEvent (1); target 2, and any other event, gives -2.
        if (target != 0) {
            if (target != 1) {
                return -2;
            }
        } else if (ssoEvent instanceof com.renmero.mobile.android.feature.contactdetails.credentials.ui.SsoHeaderViewModel.SsoEvent.SuccessEvent) {
            return 0;
        }
        if (ssoEvent instanceof com.renmero.mobile.android.feature.contactdetails.credentials.ui.SsoHeaderViewModel.SsoEvent.ErrorEvent) {
            return 1;
        }
        return -2;
    }
}
