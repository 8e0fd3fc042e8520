/*
 * Returns a type index for a Result under a chosen case, with distinct codes for null input and
 * for no match.
 */
package com.renmero.mobile.android.feature.order.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusMapper {
    // Index of the result's type for the given case: -1 for null, -2 when nothing matches.
    public static int resultStatus(Object resultType, int result) {
        // IndexChecks.checkIndex is given the case number with a bound of 3 before the result
        // itself is inspected.
        IndexChecks.checkIndex(result, 3);
        if (resultType == null) {
            return -1;
        }
        // Example: case 1 with a Success skips the Success test and fails the Failure test, giving
        // -2. Case 0 with a Failure falls through and gives 1.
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
