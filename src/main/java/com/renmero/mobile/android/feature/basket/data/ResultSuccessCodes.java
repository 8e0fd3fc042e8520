package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultSuccessCodes {
    // Returns -1 for null, the matching branch code, or -2 when nothing matches from the given index on.
    public static int resultCode(Object value, int index) {
        IndexChecks.checkIndex(index, 3);
        if (value == null) {
            return -1;
        } else {
            // Index 0 tries Success first and falls through to the Failure2 test. Index 1 tries
            // only Failure2, and any other index yields -2.
            if (index != 0) {
                if (index != 1) {
                    return -2;
                }
            } else if (value instanceof Result.Success) {
                return 0;
            }

            return value instanceof Result.Failure ? 1 : -2;
        }
    }
}
