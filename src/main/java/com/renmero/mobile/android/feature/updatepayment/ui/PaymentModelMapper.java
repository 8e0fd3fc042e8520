/*
 * Classifies a payment update result as 0 to 3 by its variant, -1 for null and -2 for no match,
 * checking from the case chosen by mapTo downward.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult;

public abstract class PaymentModelMapper {

    // Each case falls through to the checks of the cases after it.
    public static int paymentModelIndex(Object value, int mapTo) {
        // mapTo 4 has no case of its own, so for any non-null value it reaches default and returns
        // -2.
        IndexChecks.checkIndex(mapTo, 5);
        if (value == null) {
            return -1;
        }
        switch (mapTo) {
            case 0:
                if (value instanceof PaymentUpdateResult.Failure) {
                    return 0;
                }
            case 1:
                if (value instanceof PaymentUpdateResult.UpdatePaymentFormResponse) {
                    return 1;
                }
            case 2:
                if (value instanceof PaymentUpdateResult.UpdatePaymentResultResponse) {
                    return 2;
                }
            case 3:
                if (value instanceof PaymentUpdateResult.UpdatePaymentSessionResponse) {
                    return 3;
                }
                // Example: mapTo 1 with a session response falls through cases 1 and 2 and returns
                // 3 above. mapTo 2 with a Failure reaches this line and returns -2.
                return -2;
            default:
                return -2;
        }
    }
}
