/*
 * Classifies a payment selection into a small integer code that callers can switch on;
 * PaymentMethodUseCase.mapPaymentMethod does so with start index 0.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;

public abstract class PaymentResultCodeMapper {
    // Branch index of the selection's subtype, checked from position i on; -1 for null, -2 for no match.
    public static int toPaymentResultCode(Object obj, int i) {
        IndexChecks.checkIndex(i, 4);
        if (obj == null) {
            return -1;
        }
        // Index 0 tests WalletItemSelection first, then falls through to the installment and other
        // tests. Index 1 starts at the installment test, index 2 tests only OtherSelection, and
        // any other index returns -2. For example, an OtherSelection at index 0 fails the first
        // two tests and returns 2.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return -2;
                }
                if (obj instanceof PaymentSelection.OtherSelection) {
                    return 2;
                }
                return -2;
            }
        } else if (obj instanceof PaymentSelection.WalletItemSelection) {
            return 0;
        }
        if (obj instanceof PaymentSelection.InstallmentsSelection) {
            return 1;
        }
        if (obj instanceof PaymentSelection.OtherSelection) {
            return 2;
        }
        return -2;
    }
}
