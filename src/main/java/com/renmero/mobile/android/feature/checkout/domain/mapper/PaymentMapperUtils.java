/*
 * Derives a display type name for a payment method group and pairs it with the group's type in a
 * PaymentMethodDetails; toPaymentInfo is the one-call form of that pairing.
 */
package com.renmero.mobile.android.feature.checkout.domain.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails;

public abstract class PaymentMapperUtils {
    /**
     * A Loyalty group with a non-null applicable type returns that string. Any other group, or a
     * Loyalty group without one, returns the name() of its group type enum.
     */
    public static final String getPaymentTypeName(PaymentMethodGroup paymentMethodGroup) {
        Object obj;
        String applicableType;
        if (paymentMethodGroup instanceof PaymentMethodGroup.Loyalty) {
            obj = paymentMethodGroup;
        } else {
            obj = null;
        }
        PaymentMethodGroup.Loyalty loyalty = (PaymentMethodGroup.Loyalty) obj;
        if (loyalty != null && (applicableType = loyalty.getApplicableType()) != null) {
            return applicableType;
        }
        return paymentMethodGroup.getGroupType().name();
    }

    public static final PaymentMethodDetails toPaymentInfo(PaymentMethodGroup paymentMethodGroup) {
        return new PaymentMethodDetails(paymentMethodGroup.getType(), getPaymentTypeName(paymentMethodGroup));
    }
}
