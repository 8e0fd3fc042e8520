/*
 * Maps a result and an index to a code after IndexChecks.checkIndex(i, 3): null gives -1, a
 * Success at index 0 gives 0, and everything else gives -2 apart from the Failure case below.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultKindMatcher {
    public static int classifyResult(Object result, int i) {
        IndexChecks.checkIndex(i, 3);
        if (result == null) {
            return -1;
        }
        if (i == 0) {
            if (result instanceof Result.Success) {
                return 0;
            }
        } else if (i != 1) {
            return -2;
        }
        // Index 0 reaches this line when the result is not a Success, so a Failure at index 0 or
        // at index 1 yields 1.
        return result instanceof Result.Failure ? 1 : -2;
    }
}
