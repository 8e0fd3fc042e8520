package com.renmero.mobile.android.feature.paymentselector.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;

public abstract class PaymentTypeClassifier {
    // Matching starts at the given case index and falls through to the later cases:
    // 0 = PayNow, 1 = Installments, 2 = Loyalty; -1 for null, -2 for no match
    public static int classify(Object group, int types) {
        IndexChecks.checkIndex(types, 4);

        if (group == null) {
            return -1;
        }
        if (types == 0) {
            if (group instanceof PaymentMethodGroup.PayNow) {
                return 0;
            }
        } else if (types != 1) {
            if (types != 2) {
                return -2;
            }
            return group instanceof PaymentMethodGroup.Loyalty ? 2 : -2;
        }
        if (group instanceof PaymentMethodGroup.Installments) {
            return 1;
        }
        if (group instanceof PaymentMethodGroup.Loyalty) {
            return 2;
        }
        return -2;
    }
}
