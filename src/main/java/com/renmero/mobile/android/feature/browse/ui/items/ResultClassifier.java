/*
 * Maps a result object to 0 for Result.Success, 1 for Result.Failure, -1 for null and -2
 * otherwise. resultTypeMask chooses the first case tested.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultClassifier {
    public static int classify(Object result, int resultTypeMask) {
        IndexChecks.checkIndex(resultTypeMask, 3);

        if (result == null) {
            return -1;
        }
        // Case 0 has no break, so a failed success test falls into the failure test. Starting at 1
        // skips the success test, and any other mask returns -2 at once.
        switch (resultTypeMask) {
            case 0:
                if (result instanceof Result.Success) {
                    return 0;
                }
            case 1: {
                if (result instanceof Result.Failure) {
                    return 1;
                }
            }
            default: {
                return -2;
            }
        }
    }
}
