/*
 * Maps a PaymentMethod to the index of its subtype among eight checked subtypes, scanning from a
 * caller-chosen starting case. QuickAddAnalyticsTracker calls it with 0 and switches on the result
 * to pick a label.
 */
package com.renmero.mobile.android.lib.quickadd.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;

public abstract class QuickAddPaymentMethodMapper {
    // Matches the payment method's type from the given case on: -1 for null, -2 when no case matches.
    public static final int mapPaymentMethodType(Object paymentMethod, int value) {
        IndexChecks.checkIndex(value, 9);
        if(paymentMethod == null) {
            return -1;
        }
        // Cases 0 to 6 have no break, so a start value k tests subtype k, then k+1, and so on up
        // to 7. The first match from k onward wins.
        switch(value) {
            case 0: {
                if(paymentMethod instanceof PaymentMethod.Unpaid) {
                    return 0;
                }
            }
            case 1: {
                if(paymentMethod instanceof PaymentMethod.Refunded) {
                    return 1;
                }
            }
            case 2: {
                if(paymentMethod instanceof PaymentMethod.Declined) {
                    return 2;
                }
            }
            case 3: {
                // For example, a Paid value started at 0 misses the first three tests and returns
                // 3, but started at 4 it returns -2.
                if(paymentMethod instanceof PaymentMethod.Paid) {
                    return 3;
                }
            }
            case 4: {
                if(paymentMethod instanceof PaymentMethod.Expired) {
                    return 4;
                }
            }
            case 5: {
                if(paymentMethod instanceof PaymentMethod.Cancelled) {
                    return 5;
                }
            }
            case 6: {
                if(paymentMethod instanceof PaymentMethod.Failed) {
                    return 6;
                }
            }
            case 7: {
                if(paymentMethod instanceof PaymentMethod.CardPaymentMethod) {
                    return 7;
                }
                // Only case 7 breaks, ending the chain with -2 when CardPaymentMethod does not
                // match either.
                break;
            }
            default: {
                break;
            }
        }
        return -2;
    }
}
