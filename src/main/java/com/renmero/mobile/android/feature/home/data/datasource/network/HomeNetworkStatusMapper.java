/*
 * Reduces a result object and a status selector to an int code: -1 when the result is null, 0 for
 * Success under status 0, 1 for Failure under status 0 or 1, else -2.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class HomeNetworkStatusMapper {

    public static int mapResultStatus(Object result, int status) {
        IndexChecks.checkIndex(status, 3);
        if (result == null)
            return -1;
        // Example: status 0 with a Failure misses the Success test and returns 1.
        if (status != 0) {
            if (status != 1)
                return -2;
        } else if (result instanceof Result.Success) {
            return 0;
        }
        // status 0 that is not a success falls through to the failure check
        if (result instanceof Result.Failure)
            return 1;
        return -2;
    }

}
