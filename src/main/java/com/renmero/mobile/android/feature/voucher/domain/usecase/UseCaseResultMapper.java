package com.renmero.mobile.android.feature.voucher.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class UseCaseResultMapper {
    // Type switch over a result: -1 for null, 0 for Success, 1 for Error, -2 otherwise;
    // matching starts at the given case index.
    public static int resultCodeOf(Object value, int visitedTypeTag) {
        IndexChecks.checkIndex(visitedTypeTag, 3);
        if (value == null) {
            return -1;
        }
        if (visitedTypeTag != 0) {
            if (visitedTypeTag != 1) {
                return -2;
            }
        } else if (value instanceof Result.Success) {
            return 0;
        }
        if (value instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
