/*
 * Maps an object and a selector option to integer codes for Result failure and success.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultTypeMatcher {
    // Returns 0 for Failure2 (option 0 only), 1 for Success, -1 for null and -2 otherwise.
    public static int matchResultType(Object obj, int option) {
        // Option 0 tests Failure then Success; option 1 skips Failure, so a Failure yields -2;
        // option 2 yields -2 for any non-null object.
        IndexChecks.checkIndex(option, 3);
        if (obj == null) {
            return -1;
        }
        if (option != 0) {
            if (option != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Failure) {
            return 0;
        }
        if (obj instanceof Result.Success) {
            return 1;
        }
        return -2;
    }
}
