package com.renmero.mobile.android.feature.address.korea.ui;

import androidx.paging.LoadState;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PagingLoadStateMapper {

    // Returns -1 for a null state and -2 when the state matches none of the checked types.
    public static int stateToIndex(Object state, int i) {
        IndexChecks.checkIndex(i, 4);
        if (state == null) {
            return -1;
        }
        // For i == 0, Loading gives 0, NotLoading gives 1 and Error gives 2. For i == 1 only NotLoading and Error match.
        // For i == 2 only Error matches. For i == 3 a non-null state always gives -2.
        if (i == 0) {
            if (state instanceof LoadState.Loading) {
                return 0;
            }
        } else if (i != 1 && i != 2) {
            return -2;
        }
        if (i != 2 && state instanceof LoadState.NotLoading) {
            return 1;
        }
        if (state instanceof LoadState.Error) {
            return 2;
        }
        return -2;
    }
}
