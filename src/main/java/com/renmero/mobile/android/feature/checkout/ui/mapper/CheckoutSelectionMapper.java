package com.renmero.mobile.android.feature.checkout.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentSelection;

public abstract class CheckoutSelectionMapper {

    /**
     * Index of the first case matched from startIndex on: 0 wallet item, 1 digital,
     * -1 for null and -2 when nothing matches.
     */
    public static int toPaymentSelectorType(Object value, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (value == null) {
            return -1;
        }
        // startIndex 1 skips the WalletItem test; any index other than 0 or 1 returns -2, even for
        // a Digital value.
        if (startIndex != 0) {
            if (startIndex != 1) {
                return -2;
            }
        } else if (value instanceof PaymentSelection.WalletItem) {
            return 0;
        }
        if (value instanceof PaymentSelection.B2B) {
            return 1;
        }
        return -2;
    }
}
