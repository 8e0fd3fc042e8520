/*
 * Finds the position of a payment state by testing its type against the PaymentMethod subtypes in
 * a fixed order, starting at the case picked by id. A null state gives -1, and a state that
 * matches none of the subtypes checked from that case onward gives -2.
 */
package com.renmero.mobile.android.core.analytics.events.ordercheckout;

import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;

public abstract class PaymentStateIndex {
    public static int indexOfPaymentState(Object paymentState, int id) {
        // Accepts ids 0 to 8, and throws for any other id; id 8 passes the check but lands in
        // default and yields -2.
        IndexChecks.checkIndex(id, 9);
        if (paymentState == null) return -1;

        // A case that doesn't match falls through to the following type checks.
        switch (id) {
            // Starting at id 3 with a Paid object tests Refunded through Expired, finds no match
            // and returns -2.
            case 0:
                if (paymentState instanceof PaymentMethod.Unpaid) return 0;
            case 1:
                if (paymentState instanceof PaymentMethod.Paid) return 1;
            case 2:
                if (paymentState instanceof PaymentMethod.Declined) return 2;
            case 3:
                if (paymentState instanceof PaymentMethod.Refunded) return 3;
            case 4:
                if (paymentState instanceof PaymentMethod.Cancelled) return 4;
            case 5:
                if (paymentState instanceof PaymentMethod.Failed) return 5;
            case 6:
                if (paymentState instanceof PaymentMethod.CardPaymentMethod) return 6;
            case 7:
                if (paymentState instanceof PaymentMethod.Expired) return 7;
                break;
            default:
                break;
        }
        return -2;
    }
}
