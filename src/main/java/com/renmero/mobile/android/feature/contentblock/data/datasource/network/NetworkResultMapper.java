/*
 * Turns a result object and an index into an integer code that tells success, failure, absence and
 * unmatched cases apart.
 */
package com.renmero.mobile.android.feature.contentblock.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class NetworkResultMapper {
    // -1 for no result, 0 for a success when i is 0, 1 for a failure, -2 otherwise.
    public static int resultCode(Object result, int i) {
        IndexChecks.checkIndex(i, 3);
        if (result == null) {
            return -1;
        }
        // For i 0 or 1, a Failure yields 1; for example, i 1 with a Success falls through and
        // yields -2, and any other i that passes the check yields -2 for every non-null result.
        if (i != 0) {
            if (i != 1) {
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
