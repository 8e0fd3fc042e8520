/*
 * Maps a LoadState instance to a numeric code by testing its type in a fixed order: success 0,
 * error 1, loading 2, idle 3.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class LoadStateKt {
    // Returns the index of the state's type, checking from startIndex onward; -1 for null, -2 for no match.
    public static int stateCode(Object state, int startIndex) {
        IndexChecks.checkIndex(startIndex, 5);
        if (state == null) {
            return -1;
        }
        // The cases fall through, so testing begins at startIndex and skips the types before it. A
        // SuccessState with startIndex 2 returns -2, while a LoadingState with startIndex 0 fails
        // two tests and returns 2.
        switch (startIndex) {
            case 0:
                if (state instanceof LoadState.SuccessState) {
                    return 0;
                }
                // falls through
            case 1:
                if (state instanceof LoadState.ErrorState) {
                    return 1;
                }
                // falls through
            case 2:
                if (state instanceof LoadState.LoadingState) {
                    return 2;
                }
                // falls through
            case 3:
                if (state instanceof LoadState.IdleState) {
                    return 3;
                }
                return -2;
            // Any startIndex other than 0 to 3, such as 4, returns -2 for a non-null state.
            default:
                return -2;
        }
    }
}
