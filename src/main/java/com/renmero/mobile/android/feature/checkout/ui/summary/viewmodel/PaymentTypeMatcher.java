package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult;

public abstract class PaymentTypeMatcher {

    // Returns the branch index if the input matches the type checked from index i on, -1 for null, -2 otherwise.
    public static final int matchPaymentType(Object input, int i) {
        // Only 0 and 1 select a branch, e.g. i = 1 with a Completed input returns -2, because the
        // Completed check is skipped.
        IndexChecks.checkIndex(i, 3);
        if (input == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (input instanceof PaymentResult.Completed) {
            return 0;
        }
        if (input instanceof PaymentResult.Failed) {
            return 1;
        }
        return -2;
    }
}
