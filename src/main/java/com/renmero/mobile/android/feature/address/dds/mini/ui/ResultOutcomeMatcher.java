/*
 * Sorts a Result by outcome from a start index: i = 0 tests Success (0) then Failure (1), i = 1
 * tests only Failure, and i = 2 gives -2.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultOutcomeMatcher {

    // Returns 0 or 1 for the matched type starting at index i, -1 for null and -2 otherwise.
    public static int categorize(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Success) {
            return 0;
        }
        // Reached with i = 0 after the Success test fails, or directly with i = 1.
        if (obj instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
