/*
 * Finds the position of a payment method among six PaymentMethod subtypes, starting the search at
 * a given position, so callers can branch on an int instead of on instanceof checks.
 * PaymentUiMapperImpl calls it with a start of 0.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;

public abstract class PaymentTypeIndexer {
    public static final int getPaymentTypeIndex(java.lang.Object receiver, int size) {
        IndexChecks.checkIndex(size, 7);
        if (receiver == null) {
            // -1 marks a null receiver, kept distinct from -2 for no match.
            return -1;
        }
        // Cases fall through on purpose: matching starts at the given index and tries every later type
        switch (size) {
            case 0:
                if (receiver instanceof PaymentMethod.Unpaid) {
                    return 0;
                }
            case 1:
                if (receiver instanceof PaymentMethod.Paid) {
                    return 1;
                }
            case 2:
                if (receiver instanceof PaymentMethod.Refunded) {
                    return 2;
                }
            case 3:
                if (receiver instanceof PaymentMethod.Cancelled) {
                    return 3;
                }
            case 4:
                if (receiver instanceof PaymentMethod.Failed) {
                    return 4;
                }
            case 5:
                if (receiver instanceof PaymentMethod.Expired) {
                    return 5;
                }
        }
        // Reached when no subtype from the start onward matches, or when the start has no case.
        // Example: a Paid receiver with start 0 fails the Unpaid check, matches at case 1 and
        // returns 1; with start 2 it returns -2.
        return -2;
    }
}
