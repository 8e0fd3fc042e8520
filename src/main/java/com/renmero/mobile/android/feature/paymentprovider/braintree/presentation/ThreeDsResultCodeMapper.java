/*
 * Maps a Braintree 3-D Secure auth request object to an integer code for the given request type: 0
 * for ReadyToLaunch, 1 for LaunchNotRequired, 2 for Failure, -1 for null and -2 otherwise.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation;

import com.braintreepayments.api.threedsecure.ThreeDSecurePaymentAuthRequest;
import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ThreeDsResultCodeMapper {
    // Request type 0 accepts all three result kinds, 1 only the last two, 2 only the last one.
    public static int toResultCode(Object result, int requestType) {
        IndexChecks.checkIndex(requestType, 4);
        // A null result gives -1 before the request type is looked at.
        if (result == null) {
            return -1;
        }
        // Request types outside 0 to 2 always end with -2. For example, type 2 with
        // LaunchNotRequired skips both checks and also gives -2.
        if (requestType == 0 || requestType == 1 || requestType == 2) {
            if (requestType == 0 && result instanceof ThreeDSecurePaymentAuthRequest.ReadyToLaunch) {
                return 0;
            }
            if (requestType != 2 && result instanceof ThreeDSecurePaymentAuthRequest.LaunchNotRequired) {
                return 1;
            }
            if (result instanceof ThreeDSecurePaymentAuthRequest.Failure) {
                return 2;
            }
            return -2;
        }
        return -2;
    }
}
