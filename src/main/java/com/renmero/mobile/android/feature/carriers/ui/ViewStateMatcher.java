/*
 * Turns a load state into a branch number for a requested case. Case 0 tests for ErrorState, and
 * case 1 tests for SuccessState.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class ViewStateMatcher {
    // Branch index of the subtype for the given type; -1 for null, -2 when nothing matches.
    public static int matchStateType(Object viewState, int type) {
        // The type is checked against the bound 3 before the null test, so the check applies even
        // when viewState is null.
        IndexChecks.checkIndex(type, 3);
        if (viewState == null) {
            return -1;
        }
        // A type 0 value that is not an ErrorState falls through to the SuccessState test, so a
        // SuccessState with type 0 gives 1. Type 2 returns -2.
        if (type != 0) {
            if (type != 1) {
                return -2;
            }
        } else if (viewState instanceof LoadState.ErrorState) {
            return 0;
        }
        if (viewState instanceof LoadState.SuccessState) {
            return 1;
        }
        return -2;
    }
}
