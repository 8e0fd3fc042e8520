/*
 * Maps a payment item and a starting type to a result code. A null item gives -1, types 0 and 1
 * fall through to later checks, and unmatched items or other types give -2.
 */
package com.renmero.mobile.android.lib.payment.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PaymentResultTypeResolver {
    public static int resolveResultType(Object item, int type) {
        IndexChecks.checkIndex(type, 4);
        if (item == null) {
            return -1;
        }
        // Example: type 0 with a MonetaryItem fails the Loyalty and PaymentCheck tests, falls into
        // case 2 and returns 2, while type 2 with a LoyaltyItem returns -2.
        switch (type) {
            case 0:
                if (item instanceof PaymentItem.LoyaltyItem) {
                    return 0;
                }
                // falls through
            case 1:
                if (item instanceof PaymentItem.PaymentCheckItem) {
                    return 1;
                }
                // falls through
            case 2:
                break;
            default:
                return -2;
        }
        if (item instanceof PaymentItem.MonetaryItem) {
            return 2;
        }
        return -2;
    }
}
