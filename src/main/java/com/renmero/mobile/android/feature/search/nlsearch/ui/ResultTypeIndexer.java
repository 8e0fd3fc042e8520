/*
 * Maps a screen state to a result type number, checking the types from the given start index
 * onward. It returns 0 for FullScreenLoading, 1 for FullScreenError, 2 for Success, -1 for a null
 * state and -2 otherwise.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ResultTypeIndexer {
    public static int indexOfResultType(Object state, int index) {
        IndexChecks.checkIndex(index, 4);
        if (state == null) {
            return -1;
        }
        checks: {
            // Later types stay reachable from an earlier start: index 0 with a Success state falls
            // through both checks and returns 2, while index 2 with a FullScreenError state
            // returns -2.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        return -2;
                    }
                    break checks;
                }
            } else if (state instanceof NLSearchResultsState.ScreenState.FullScreenLoading) {
                return 0;
            }
            if (state instanceof NLSearchResultsState.ScreenState.FullScreenError) {
                return 1;
            }
        }
        if (state instanceof NLSearchResultsState.ScreenState.Success) {
            return 2;
        }
        return -2;
    }
}
