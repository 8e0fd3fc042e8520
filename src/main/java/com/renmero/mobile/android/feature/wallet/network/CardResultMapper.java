/*
 * Classifies a result for a type switch: 0 when it is a Result.Success, 1 when it is a
 * Result.Failure. The scan starts at startIndex and falls through to the later cases, so
 * startIndex 1 skips the Success test.
 */
package com.renmero.mobile.android.feature.wallet.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class CardResultMapper {
    // Type switch over the result classes from startIndex on: -1 for null, -2 for no match.
    public static int mapResult(Object result, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (result == null) {
            return -1;
        }
        switch (startIndex) {
            case 0:
                if (result instanceof Result.Success) {
                    return 0;
                }
                // falls through
            case 1:
                if (result instanceof Result.Failure) {
                    return 1;
                }
                // Reached when startIndex is 1 or the Success test failed. A startIndex of 2 goes
                // straight to default.
                return -2;
            default:
                return -2;
        }
    }
}
