/*
 * Tells a Result.Success from a Result.Failure, starting the tests at the position given by code.
 * It returns -1 for null, 0 or 1 for the first match from that position on, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultCodeMatcher {

    public static int matchesResultCode(Object value, int code) {
        IndexChecks.checkIndex(code, 3);
        if (value == null) {
            return -1;
        }
        // Each case also tries the checks of the cases after it.
        switch (code) {
            // With code 1 the Success test is skipped, so a Success value returns -2.
            case 0:
                if (value instanceof Result.Success) {
                    return 0;
                }
                // falls through
            case 1:
                if (value instanceof Result.Failure) {
                    return 1;
                }
                return -2;
            default:
                return -2;
        }
    }
}
