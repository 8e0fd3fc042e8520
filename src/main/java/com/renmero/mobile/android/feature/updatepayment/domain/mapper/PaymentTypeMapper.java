/*
 * Classifies a payment method as 0 for Unpaid or 1 for Paid, -1 for null and -2 for no match,
 * checking from the case chosen by the start index downward.
 */
package com.renmero.mobile.android.feature.updatepayment.domain.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;

public abstract class PaymentTypeMapper {

    // Each case falls through to the checks of the cases after it.
    public static int indexOfPaymentType(Object any, int index) {
        IndexChecks.checkIndex(index, 3);
        if (any == null) {
            return -1;
        }
        switch (index) {
            case 0:
                if (any instanceof PaymentMethod.Unpaid) {
                    return 0;
                }
            case 1:
                if (any instanceof PaymentMethod.Paid) {
                    return 1;
                }
            // Example: index 1 with an Unpaid value skips the Unpaid check and returns -2, and so
            // does index 2 for any non-null value.
            default:
                return -2;
        }
    }
}
