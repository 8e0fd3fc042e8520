/*
 * Maps a WalletDetails object to its position among four subtypes: 0 PaymentMethod, 1 Card, 2
 * Voucher, 3 Loyalty. The start index is passed to IndexChecks.checkIndex with bound 5 before obj
 * is tested.
 */
package com.renmero.mobile.android.feature.checkout.place.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;

public abstract class WalletActionIndex {
    // Position of obj's subtype, checked from the given index on; -1 for null, -2 for no match.
    public static final int toIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 5);
        if (obj == null) {
            return -1;
        }
        // A start of 1 leaves this block and falls through to the Card test below, and a start of
        // 0 whose obj is not a PaymentMethod reaches the same tests. Start 2 tests Voucher then
        // Loyalty, and start 4 gives -2 for non-null obj.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return -2;
                    }
                    if (obj instanceof WalletDetails.Loyalty) {
                        return 3;
                    }
                    return -2;
                }
                if (obj instanceof WalletDetails.Voucher) {
                    return 2;
                }
                if (obj instanceof WalletDetails.Loyalty) {
                    return 3;
                }
                return -2;
            }
        } else if (obj instanceof WalletDetails.PaymentMethod) {
            return 0;
        }
        if (obj instanceof WalletDetails.Card) {
            return 1;
        }
        if (obj instanceof WalletDetails.Voucher) {
            return 2;
        }
        if (obj instanceof WalletDetails.Loyalty) {
            return 3;
        }
        return -2;
    }
}
