/*
 * Maps a position i, after IndexChecks.checkIndex(i, 3), and an item to a code. A null item gives
 * -1, a PayNowItem at position 0 gives 0, and an InstallmentsItem at position 0 or 1 gives 1.
 * Anything else gives -2, for example (InstallmentsItem, 2) or (PayNowItem, 1).
 */
package com.renmero.mobile.android.lib.paymentselector.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionItem;

public abstract class SelectionStateResolver {

    public static int resolveState(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof PaymentOptionItem.PayNowItem) {
            return 0;
        }
        return obj instanceof PaymentOptionItem.InstallmentsItem ? 1 : -2;
    }
}
