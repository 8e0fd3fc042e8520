/*
 * Maps a Result to a code by the same rules as LegacyResultCodeMatcher: -1 for null, 0 for
 * Success, 1 for Failure, otherwise -2. ResultUtils.getFailureValue reads it with start 0, so both
 * variants are tested.
 */
package com.renmero.mobile.android.core.util.archcomponents.result;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ResultCodeMatcher {
    public static int matchResultCode(Object instance, int code) {
        IndexChecks.checkIndex(code, 3);
        if (instance == null) {
            return -1;
        }
        // Matching starts at the given index and falls through to the later cases.
        if (code != 0) {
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
