/*
 * Maps an update-payment PaymentChallenge to an integer code: -1 for null, 0 for a Web 3DS
 * challenge, 1 for a Braintree challenge and -2 otherwise.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge;

public abstract class UpdatePaymentChallengeStateMapper {
    public static int toStateCode(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // Index 2 passes the bound check yet gives -2 for any non-null input. Index 1 skips the
        // Web 3DS check, so a Web 3DS challenge at index 1 also gives -2.
        if (index != 0 && index != 1) {
            return -2;
        }
        if (index == 0) {
            if (obj instanceof PaymentChallenge.PspWeb3DSChallenge) {
                return 0;
            }
        }
        return obj instanceof PaymentChallenge.BraintreeChallenge ? 1 : -2;
    }
}
