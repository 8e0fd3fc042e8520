package com.renmero.mobile.android.feature.paymentprovider.challenge;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;

public abstract class CheckoutChallengeResultMapper {
    /**
     * Null gives -1. An index matches only its own subtype or later ones. For example, index 1
     * with Complete gives -2, while index 0 with BraintreeInfo gives 3. Index 4 reaches
     * default.
     */
    public static int toCheckoutResultCode(Object obj, int index) {
        IndexChecks.checkIndex(index, 5);
        if (obj == null) {
            return -1;
        }
        // each index starts the subtype checks at its own case and falls through to the later ones
        switch (index) {
            case 0:
                if (obj instanceof CheckoutResult.Complete) {
                    return 0;
                }
            case 1:
                if (obj instanceof CheckoutResult.Error) {
                    return 1;
                }
            case 2:
                if (obj instanceof CheckoutResult.PspWeb3DSChallenge) {
                    return 2;
                }
            case 3:
                if (obj instanceof CheckoutResult.BraintreeInfo) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
