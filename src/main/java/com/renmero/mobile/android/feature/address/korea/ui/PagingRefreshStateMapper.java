package com.renmero.mobile.android.feature.address.korea.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PagingRefreshStateMapper {

    // Returns -1 for a null state and -2 when the state matches none of the checked types.
    public static int stateToIndex(Object searchState, int i) {
        IndexChecks.checkIndex(i, 4);
        if (searchState == null) {
            return -1;
        }
        // For i == 0, Start gives 0 and Content gives 2. For i == 1 or 2 only Content matches and
        // gives 2. For i == 3 the result is -2. Index 1 is never returned.
        if (i != 0) {
            if (i != 1 && i != 2) {
                return -2;
            }
        } else if (searchState instanceof SearchState.Start) {
            return 0;
        }
        return searchState instanceof SearchState.Content ? 2 : -2;
    }
}
