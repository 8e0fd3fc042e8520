/*
 * Turns an object into a code: -1 for null, 0 for a Result.Success at index 0, 1 for a
 * Result.Failure at index 0 or 1, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.addresslist;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultCodeMatcher {
    public static int matchResultCode(Object obj, int index) {
        // The index is passed to IndexChecks.checkIndex with bound 3 before any test, even when
        // the object is null.
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // At index 0, an object that is not a Success falls through to the Failure test, so a
        // Failure still gives 1. Index 2 skips both tests.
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
