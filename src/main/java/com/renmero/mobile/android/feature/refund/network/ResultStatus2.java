/*
 * Maps an object to a small status code by its Result type, with the branch argument i deciding
 * whether a success is tested.
 */
package com.renmero.mobile.android.feature.refund.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatus2 {
    // 0 for a success (only looked for from branch 0), 1 for a failure, -1 for null, -2 otherwise.
    public static int classify(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // With branch 0 a Failure misses the success test and falls through to 1. Branch 1 skips
        // that test, so classify(success, 1) gives -2.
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
