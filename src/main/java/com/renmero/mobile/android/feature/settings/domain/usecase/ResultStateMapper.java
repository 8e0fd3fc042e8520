/*
 * Turns a Result and a requested state index into a branch number. A null result gives -1, and the
 * instanceof checks decide the rest.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStateMapper {

    // Returns -1 for a missing result, the matching index when the result fits the state, else -2.
    public static int mapResultState(Object result, int resultState) {
        IndexChecks.checkIndex(resultState, 3);
        if (result == null) {
            return -1;
        }
        // Index 0 returns early only for Success. Index 1 matches Failure. Any other index gives
        // -2. For example, state 1 with a Success gives -2, and state 2 with any result gives -2.
        if (resultState != 0) {
            if (resultState != 1) {
                return -2;
            }
        } else if (result instanceof Result.Success) {
            return 0;
        }
        if (result instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
