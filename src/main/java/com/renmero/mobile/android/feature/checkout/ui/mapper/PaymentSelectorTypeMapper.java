package com.renmero.mobile.android.feature.checkout.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup;

public abstract class PaymentSelectorTypeMapper {

    /**
     * Index of the first case matched from startIndex on: 0 pay now, 1 instalments,
     * -1 for null and -2 when nothing matches.
     */
    public static int toPaymentSelectorType(Object value, int startIndex) {
        // startIndex 1 skips the PayNow test and any other nonzero index returns -2, so
        // toPaymentSelectorType(PayNow, 1) gives -2.
        IndexChecks.checkIndex(startIndex, 3);
        if (value == null) {
            return -1;
        }
        if (startIndex != 0) {
            if (startIndex != 1) {
                return -2;
            }
        } else if (value instanceof PaymentMethodGroup.PayNow) {
            return 0;
        }
        if (value instanceof PaymentMethodGroup.Instalments) {
            return 1;
        }
        return -2;
    }
}
