/*
 * Maps a basket label to a match index, checking index against 3 through IndexChecks first:
 * Savings matches index 0 and MinimumOrder index 1.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ToolbarActionStateIndexer {
    // Returns -1 for null, 0 or 1 on a match at that index, -2 otherwise.
    public static int indexOfActionState(Object state, int index) {
        IndexChecks.checkIndex(index, 3);
        if (state == null) {
            return -1;
        }
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (state instanceof BasketState.BasketLabel.Savings) {
            return 0;
        }
        // Index 0 also falls through here when the state is not Savings, so a MinimumOrder state
        // at index 0 returns 1.
        return state instanceof BasketState.BasketLabel.MinimumOrder ? 1 : -2;
    }
}
