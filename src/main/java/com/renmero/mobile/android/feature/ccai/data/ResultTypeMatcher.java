package com.renmero.mobile.android.feature.ccai.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import org.jetbrains.annotations.Nullable;

public abstract class ResultTypeMatcher {

    // Returns the index of the first result type from matchType on that x is an instance of,
    // -1 for null and -2 when none matches.
    public static int matchResultType(@Nullable Object x, int matchType) {
        IndexChecks.checkIndex(matchType, 3);
        if (x == null) return -1;

        switch (matchType) {
            case '\u0000':
                if (x instanceof Result.Success) return 0;
            case '\u0001':
                if (x instanceof Result.Failure) return 1;
            default:
                return -2;
        }
    }
}
