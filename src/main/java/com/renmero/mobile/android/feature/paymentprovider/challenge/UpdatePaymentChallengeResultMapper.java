/*
 * Classifies a PaymentChallengeInput as an integer code: -1 for null, 0 for a Web 3DS input, 1 for
 * a Braintree input and -2 otherwise.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class UpdatePaymentChallengeResultMapper {
    public static int toResultCode(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        if (index != 0 && index != 1) {
            return -2;
        }
        // At index 1 only the Braintree check runs, so a Web 3DS input gives -2. Index 2 gives -2
        // for any non-null value.
        if (index == 0) {
            if (obj instanceof PaymentChallengeInput.PspWeb3DSInput) {
                return 0;
            }
        }
        return obj instanceof PaymentChallengeInput.BraintreeInput ? 1 : -2;
    }
}
