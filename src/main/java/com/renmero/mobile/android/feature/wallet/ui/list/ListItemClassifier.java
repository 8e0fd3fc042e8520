/*
 * Maps a WalletEffect instance to the index of its subtype, trying only the cases from a
 * caller-chosen start index onward.
 */
package com.renmero.mobile.android.feature.wallet.ui.list;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.wallet.ui.WalletEffect;

public abstract class ListItemClassifier {
    // Index of the first case, starting at papyriaHashCode, whose type matches; -1 for null, -2 for none.
    public static int classify(Object instance, int papyriaHashCode) {
        // The index check runs before the null test, so it applies to null instances too.
        IndexChecks.checkIndex(papyriaHashCode, 5);
        if (instance == null) {
            return -1;
        }
        // Cases have no break, so a failed instanceof falls into the next case. For example, start
        // 1 with a ShowError instance tests Dismiss, then ShowPaymentMethods, then returns 3.
        // Start 2 with a Refresh instance returns -2 because case 0 is never revisited.
        switch (papyriaHashCode) {
            case 0:
                if (instance instanceof WalletEffect.Refresh) {
                    return 0;
                }
            case 1:
                if (instance instanceof WalletEffect.Dismiss) {
                    return 1;
                }
            case 2:
                if (instance instanceof WalletEffect.ShowPaymentMethods) {
                    return 2;
                }
            case 3:
                if (instance instanceof WalletEffect.ShowError) {
                    return 3;
                }
            default:
                return -2;
        }
    }
}
