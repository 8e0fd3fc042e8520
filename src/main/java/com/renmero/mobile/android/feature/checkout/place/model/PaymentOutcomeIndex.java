/*
 * Maps a checkout response object to one of three DTO types: 0 for CheckoutCompleteDto, 1 for
 * PspWeb3DSChallengeRequestedDto, 2 for CheckoutBraintreeDto. The start index goes to
 * IndexChecks.checkIndex with bound 4 before the null test.
 */
package com.renmero.mobile.android.feature.checkout.place.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto;
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto;
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto;

public abstract class PaymentOutcomeIndex {
    // Position of obj's subtype, checked from the given index on; -1 for null, -2 for no match.
    public static final int toIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 4);
        if (obj == null) {
            return -1;
        }
        // A start of 1 tests only the 3DS challenge and Braintree types, and a start of 2 tests
        // only Braintree. For example, a CheckoutCompleteDto with start 1 yields -2, and start 3
        // yields -2 for any non-null obj.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return -2;
                }
                if (obj instanceof CheckoutBraintreeDto) {
                    return 2;
                }
                return -2;
            }
            if (obj instanceof PspWeb3DSChallengeRequestedDto) {
                return 1;
            }
            if (obj instanceof CheckoutBraintreeDto) {
                return 2;
            }
            return -2;
        }
        if (obj instanceof CheckoutCompleteDto) {
            return 0;
        }
        if (obj instanceof PspWeb3DSChallengeRequestedDto) {
            return 1;
        }
        if (obj instanceof CheckoutBraintreeDto) {
            return 2;
        }
        return -2;
    }
}
