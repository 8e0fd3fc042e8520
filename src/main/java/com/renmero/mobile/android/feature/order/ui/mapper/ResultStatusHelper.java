/*
 * Maps a Result to a type index for a given case number, with separate codes for null input and no
 * match.
 */
package com.renmero.mobile.android.feature.order.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusHelper {
    // Index of the result's type for the given case: -1 for null, -2 when nothing matches.
    public static int resultStatus(Object resultType, int result) {
        // The case number is checked against a bound of 3 first, so this call runs even when
        // resultType is null.
        IndexChecks.checkIndex(result, 3);
        if (resultType == null) {
            return -1;
        }
        // Cases other than 0 and 1 always give -2. Case 0 tests Success and then falls through to
        // the Failure test, so a Failure there returns 1, the same as under case 1.
        if (result != 0) {
            if (result != 1) {
                return -2;
            }
        } else if (resultType instanceof Result.Success) {
            return 0;
        }
        if (resultType instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
