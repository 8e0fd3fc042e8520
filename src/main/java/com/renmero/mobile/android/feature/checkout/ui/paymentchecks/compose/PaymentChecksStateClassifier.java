/*
 * Maps a payment checks state to the index that PaymentChecksContent branches on. startIndex lets
 * a caller skip the earlier cases. The labeled block lets startIndex 2 jump straight to the
 * not-redeemable test.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PaymentChecksStateClassifier {

    /**
     * Index of the first case matched from startIndex on: 0 empty, 1 redeemable,
     * 2 not redeemable, -1 for null and -2 when nothing matches.
     */
    public static int toClassEnum(Object state, int startIndex) {
        IndexChecks.checkIndex(startIndex, 4);
        if (state == null) {
            return -1;
        }
        checkNotRedeemable: {
            if (startIndex != 0) {
                if (startIndex != 1) {
                    if (startIndex != 2) {
                        return -2;
                    }
                    // With startIndex 2, the empty and redeemable tests are skipped, so a
                    // RedeemableState passed with startIndex 2 yields -2.
                    break checkNotRedeemable;
                }
            } else if (state instanceof PaymentChecksState.EmptyState) {
                return 0;
            }
            if (state instanceof PaymentChecksState.RedeemableState) {
                return 1;
            }
        }
        if (state instanceof PaymentChecksState.NotRedeemableState) {
            return 2;
        }
        return -2;
    }
}
