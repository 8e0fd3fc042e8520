package com.renmero.mobile.android.feature.address.maplookup.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ErrorStateMapper {
    /** Index of the first case, from restartIndex on, that matches the value; -1 for null, -2 for no match. */
    public static int mapErrorStatus(Object value, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 3);
        if (value == null) {
            return -1;
        }
        // Cases fall through, so restartIndex 0 tests Success then Failure, and 1 tests only
        // Failure. A Success with restartIndex 1 therefore returns -2.
        switch (restartIndex) {
            case 0:
                if (value instanceof Result.Success) {
                    return 0;
                }
                // falls through
            case 1:
                if (value instanceof Result.Failure) {
                    return 1;
                }
                return -2;
            default:
                return -2;
        }
    }
}
