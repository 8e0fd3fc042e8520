/*
 * Computes the case code of a result for a success-or-failure branch, resuming from a given case
 * index.
 */
package com.renmero.mobile.android.feature.address.maplookup.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class DataResultState {

    // Type switch over a result, starting at the given case index: -1 for null, 0 success, 1 failure, -2 no match.
    public static int resultCode(Object result, int expected) {
        IndexChecks.checkIndex(expected, 3);
        if ((result == null)) {
            return -1;
        } else {
            switch (expected) {
                case 0:
                    if (result instanceof Result.Success) {
                        return 0;
                    }
                    break;
                case 1:
                    break;
                default:
                    return -2;
            }
            // Reached from case 0 after a failed Success test, or directly from case 1, so a
            // Failure scores 1 from either start while any other non-null object scores -2.
            return (result instanceof Result.Failure) ? 1 : -2;
        }
    }
}
