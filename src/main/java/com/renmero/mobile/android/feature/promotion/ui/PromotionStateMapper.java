/*
 * Maps a PromotionViewState.State to a branch index, starting the search at stateCount. Loading
 * gives 0, Error 1 and Success 2. A null state gives -1. An unmatched state, or a stateCount other
 * than 0, 1 or 2, gives -2.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PromotionStateMapper {
    // Returns the branch index the state matches, searching from stateCount onwards
    public static int toStateIndex(Object state, int stateCount) {
        IndexChecks.checkIndex(stateCount, 4);
        if (state == null) {
            return -1;
        }
        if (stateCount == 0) {
            if (state instanceof PromotionViewState.State.Loading) {
                return 0;
            }
        } else if (stateCount != 1 && stateCount != 2) {
            return -2;
        }
        // Skipped when stateCount is 2, so from there only Success can match.
        if (stateCount != 2 && state instanceof PromotionViewState.State.Error) {
            return 1;
        }
        if (state instanceof PromotionViewState.State.Success) {
            return 2;
        }
        return -2;
    }
}
