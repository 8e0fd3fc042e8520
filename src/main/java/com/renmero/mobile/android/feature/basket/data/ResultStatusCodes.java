package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusCodes {
    // Returns -1 for null, the matching branch code, or -2 when nothing matches from the given index on.
    public static int resultStatus(Object value, int index) {
        IndexChecks.checkIndex(index, 3);
        if (value == null) {
            return -1;
        } else {
            // Same mapping as ResultSuccessCodes.resultCode. Index 0 tries Success then Failure2,
            // index 1 tries only Failure2, and other indices give -2.
            return index != 0 ? (index != 1 ? -2 : (value instanceof Result.Failure ? 1 : -2)) : (value instanceof Result.Success ? 0 : (value instanceof Result.Failure ? 1 : -2));
        }
    }
}
