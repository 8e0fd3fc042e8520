/*
 * Same codes as ResultKindMatcher: null gives -1, a Success at index 0 gives 0, and other results
 * give -2 apart from the Failure case below.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultTypeMatcher {
    public static int classifyResult(Object success, int i) {
        IndexChecks.checkIndex(i, 3);
        if (success == null) {
            return -1;
        }
        if (i == 0) {
            if (success instanceof Result.Success) {
                return 0;
            }
        } else if (i != 1) {
            return -2;
        }
        // A non-Success at index 0 also reaches this line, so a Failure at index 0 or 1 yields 1.
        return success instanceof Result.Failure ? 1 : -2;
    }
}
