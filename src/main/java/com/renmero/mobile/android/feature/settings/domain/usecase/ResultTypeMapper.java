/*
 * Maps a Result and a type index to a branch number, with the same branching as ResultStateMapper.
 * A null result gives -1.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultTypeMapper {

    // Returns -1 for a missing result, the matching index when the result fits the type, else -2.
    public static int mapResultType(Object result, int resultType) {
        IndexChecks.checkIndex(resultType, 3);
        if (result == null) {
            return -1;
        }
        // For example, type 0 with a Success gives 0, type 1 with a Failure gives 1, and type 2
        // with any non-null result gives -2.
        if (resultType != 0) {
            if (resultType != 1) {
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
