/*
 * Maps a PaymentFormState to 0 for Loading, 1 for Loaded or 2 for Ready, trying only the cases
 * from the start index onward.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.payment.model.PaymentFormState;

public abstract class PaymentMethodTypeClassifier {
    // Index of the first case, starting at papyriaHashCode, whose type matches; -1 for null, -2 for none.
    public static int classify(Object instance, int papyriaHashCode) {
        IndexChecks.checkIndex(papyriaHashCode, 4);
        if (instance == null) {
            return -1;
        }
        // No case breaks, so misses fall through. Start 1 with a Loading state skips case 0 and
        // ends at default with -2.
        switch (papyriaHashCode) {
            case 0:
                if (instance instanceof PaymentFormState.Loading) {
                    return 0;
                }
            case 1:
                if (instance instanceof PaymentFormState.Loaded) {
                    return 1;
                }
            case 2:
                if (instance instanceof PaymentFormState.Ready) {
                    return 2;
                }
            default:
                return -2;
        }
    }
}
