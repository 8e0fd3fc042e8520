package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultKindMatcher {
    /**
     * Returns the index of the first type case, starting at startIndex, that obj matches;
     * -1 for null and -2 if no case matches.
     */
    public static int kindOf(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (obj == null) {
            return -1;
        }

        // Cases fall through, so startIndex 0 tests Success then Failure2, and startIndex 1 tests
        // Failure2 only. Any other start value that reaches here gives -2.
        switch (startIndex) {
            case 0:
                if (obj instanceof Result.Success) {
                    return 0;
                }
                // fall through
            case 1:
                if (obj instanceof Result.Failure) {
                    return 1;
                }
                return -2;
            default:
                return -2;
        }
    }
}
