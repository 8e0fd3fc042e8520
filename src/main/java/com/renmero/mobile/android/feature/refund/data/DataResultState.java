/*
 * Maps a possibly null result to a branch number for the given index, which is first checked
 * against a bound of 3.
 */
package com.renmero.mobile.android.feature.refund.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class DataResultState {
    // Returns the branch index the result matches, -1 for null and -2 for no match.
    public static int mapResult(Object result, int index) {
        IndexChecks.checkIndex(index, 3);
        if (result == null) {
            return -1;
        }
        // Index 0 with a Failure still returns 1, because it falls through to the Failure check.
        // Index 2 gives -2 for any non-null result.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (result instanceof Result.Success) {
            return 0;
        }
        if (result instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
