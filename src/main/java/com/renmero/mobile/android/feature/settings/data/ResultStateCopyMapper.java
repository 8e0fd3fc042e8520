/*
 * Maps a Result to an index where Success is 0 and Failure is 1, for any len 0, 1 or 2 handed to
 * IndexChecks.checkIndex with bound 3.
 */
package com.renmero.mobile.android.feature.settings.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStateCopyMapper {
    public static int mapResultState(Object instance, int len) {
        IndexChecks.checkIndex(len, 3);
        if (instance == null) {
            return -1;
        }
        // A null instance gives -1. With len 0, a Success returns 0; anything else falls through
        // to the Failure check and returns 1. With len 1, only the Failure check runs. With len 2,
        // or when no check matches, it returns -2.
        switch (len) {
            case 0:
                if (instance instanceof Result.Success) return 0;
                // falls through
            case 1:
                if (instance instanceof Result.Failure) return 1;
                // falls through
            default:
                return -2;
        }
    }
}
