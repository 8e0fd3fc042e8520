/*
 * Yields a network outcome code: -1 for null, 0 for a Result.Success at index 0, 1 for a
 * Result.Failure at index 0 or 1, else -2.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class NetworkErrorMatcher {
    public static int matchNetworkErrorCode(Object obj, int index) {
        // IndexChecks.checkIndex is called with the index and bound 3 ahead of every other step.
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 falls through to the Failure test when the object is not a Success, so a Failure
        // gives 1 there too.
        if (index != 0) {
            if (index != 1) {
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
