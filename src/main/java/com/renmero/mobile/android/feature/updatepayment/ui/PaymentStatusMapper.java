/*
 * Classifies a payment result as 0 for Completed or 1 for Failed, -1 for null and -2 otherwise;
 * mapTo chooses where checking starts.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult;

public abstract class PaymentStatusMapper {

    public static int paymentStatusIndex(Object value, int mapTo) {
        IndexChecks.checkIndex(mapTo, 3);
        if (value == null) {
            return -1;
        } else if (mapTo != 0) {
            if (mapTo != 1) {
                return -2;
            }
            if (!(value instanceof PaymentResult.Failed)) {
                return -2;
            }
            return 1;
        } else if (!(value instanceof PaymentResult.Completed)) {
            // Index 0 falls through to the check of index 1.
            return value instanceof PaymentResult.Failed ? 1 : -2;
        } else {
            return 0;
        }
    }
}
