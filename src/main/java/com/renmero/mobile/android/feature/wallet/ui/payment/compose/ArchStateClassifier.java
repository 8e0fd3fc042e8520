/*
 * Maps a LoadState to 0 for Loading, 1 for Success, 2 for Error or 3 for Idle, testing only the
 * cases from the start index onward.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class ArchStateClassifier {
    // Index of the first case, starting at papyriaHashCode, whose type matches; -1 for null, -2 for none.
    public static int classify(Object instance, int papyriaHashCode) {
        // Checked before the null test, so a null instance still goes through the index check.
        IndexChecks.checkIndex(papyriaHashCode, 5);
        if (instance == null) {
            return -1;
        }
        // Switch fall-through: start 2 with an IdleState misses ErrorState and returns 3. Start 2
        // with a LoadingState returns -2 because case 0 is never reached.
        switch (papyriaHashCode) {
            case 0:
                if (instance instanceof LoadState.LoadingState) {
                    return 0;
                }
            case 1:
                if (instance instanceof LoadState.SuccessState) {
                    return 1;
                }
            case 2:
                if (instance instanceof LoadState.ErrorState) {
                    return 2;
                }
            case 3:
                if (instance instanceof LoadState.IdleState) {
                    return 3;
                }
            default:
                return -2;
        }
    }
}
