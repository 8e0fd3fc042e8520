/*
 * Classifies a network result as case 0 for Result.Success or case 1 for Result.Failure, starting
 * the tests at a given case.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class QuickAddNetworkResultMapper {
    // Matches the result's type from the given case on: -1 for null, -2 when no case matches.
    public static final int mapNetworkResult(Object result, int value) {
        IndexChecks.checkIndex(value, 3);
        if(result == null) {
            return -1;
        }
        // Case 0 returns 0 for a Success and otherwise falls to the Failure test, case 1 begins
        // there, and case 2 gives -2. For example, a Failure with value 0 returns 1.
        if(value != 0) {
            if(value != 1) {
                return -2;
            }
        } else if(result instanceof Result.Success) {
            return 0;
        }
        if(result instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
