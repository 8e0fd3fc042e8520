/*
 * Maps a Result to a code: -1 for null, 0 for Success, 1 for Failure and -2 otherwise. The start
 * index limits which of the tests are tried. ResultUtils.getSuccessValue reads it with start 0.
 */
package com.renmero.mobile.android.core.util.archcomponents.result;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class LegacyResultCodeMatcher {
    public static int matchResultCode(Object instance, int code) {
        IndexChecks.checkIndex(code, 3);
        if (instance == null) {
            return -1;
        }
        // Matching starts at the given index and falls through to the later cases.
        if (code != 0) {
            // Example: a Success with start 1 skips the Success test and ends at -2, while start 2
            // returns -2 at once.
            if (code != 1) {
                return -2;
            }
        } else if (instance instanceof Result.Success) {
            return 0;
        }
        if (instance instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
