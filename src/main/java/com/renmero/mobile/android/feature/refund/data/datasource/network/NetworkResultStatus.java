/*
 * Maps a possibly null result to a branch number for the chosen index, after
 * IndexChecks.checkIndex is called with the bound 3.
 */
package com.renmero.mobile.android.feature.refund.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class NetworkResultStatus {
    // Returns the branch index the result matches, -1 for null and -2 for no match.
    public static int mapResult(Object result, int index) {
        IndexChecks.checkIndex(index, 3);
        if (result == null) {
            return -1;
        }
        // Any index other than 0 or 1 returns -2 for every non-null result without testing its
        // type.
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
