/*
 * Maps an AddPaymentResult to 0 for PaymentMethodAdded, 1 for Cancelled or 2 for AddPaymentFailed,
 * scanning from the start index.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PaymentSourceClassifier {
    // Index of the first case, starting at papyriaHashCode, whose type matches; -1 for null, -2 for none.
    public static int classify(Object instance, int papyriaHashCode) {
        IndexChecks.checkIndex(papyriaHashCode, 4);
        if (instance == null) {
            return -1;
        }
        // Fall-through scan: start 0 with an AddPaymentFailed result misses cases 0 and 1, then
        // returns 2. Any start past a result's own case gives -2.
        switch (papyriaHashCode) {
            case 0:
                if (instance instanceof AddPaymentResult.PaymentMethodAdded) {
                    return 0;
                }
            case 1:
                if (instance instanceof AddPaymentResult.Cancelled) {
                    return 1;
                }
            case 2:
                if (instance instanceof AddPaymentResult.AddPaymentFailed) {
                    return 2;
                }
            default:
                return -2;
        }
    }
}
