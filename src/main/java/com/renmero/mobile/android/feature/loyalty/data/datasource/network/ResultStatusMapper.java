package com.renmero.mobile.android.feature.loyalty.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusMapper {
    // Returns the index of the matching result type, starting the match at the given index;
    // -1 for null, -2 when nothing matches.
    public static int mapResultStatus(Object obj, int i) {
        // The index is checked before the null test, so a null object with an out-of-range index
        // still goes through checkIndex first.
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 tries Success and then Failure, index 1 tries only Failure, and index 2 matches
        // nothing. For example, (Failure, 0) gives 1, while (Success, 1) and (Success, 2) give -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Success) {
            return 0;
        }
        if (obj instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
