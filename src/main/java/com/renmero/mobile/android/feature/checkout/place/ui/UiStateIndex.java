/*
 * Maps a LoadState to its position among four subtypes: 0 LoadingState, 1 ErrorState, 2
 * SuccessState, 3 IdleState. The start index goes to IndexChecks.checkIndex with bound 5 before
 * the null test.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class UiStateIndex {
    // Position of obj's subtype, checked from the given index on; -1 for null, -2 for no match.
    public static final int toIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 5);
        if (obj == null) {
            return -1;
        }
        // A start of 1 exits this block and falls through to the ErrorState test below, as does a
        // start of 0 whose obj is not LoadingState. For example, an ErrorState with start 2 ends
        // at -2, and start 4 gives -2 for non-null obj.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return -2;
                    }
                    if (obj instanceof LoadState.IdleState) {
                        return 3;
                    }
                    return -2;
                }
                if (obj instanceof LoadState.SuccessState) {
                    return 2;
                }
                if (obj instanceof LoadState.IdleState) {
                    return 3;
                }
                return -2;
            }
        } else if (obj instanceof LoadState.LoadingState) {
            return 0;
        }
        if (obj instanceof LoadState.ErrorState) {
            return 1;
        }
        if (obj instanceof LoadState.SuccessState) {
            return 2;
        }
        if (obj instanceof LoadState.IdleState) {
            return 3;
        }
        return -2;
    }
}
