/*
 * Maps a value and a kind selector to an integer code by testing for Result.Success and
 * Result.Failure.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultCodeMatcher {
    public static int toResultCode(Object value, int kind) {
        IndexChecks.checkIndex(kind, 3);
        if (value == null) {
            return -1;
        }
        // Null gives -1 for any kind. Under kind 0 a non-Success falls through, so a Failure gives
        // 1 for kind 0 or 1, and anything else gives -2.
        if (kind != 0) {
            if (kind != 1) {
                return -2;
            }
        } else if (value instanceof Result.Success) {
            return 0;
        }
        return value instanceof Result.Failure ? 1 : -2;
    }
}
