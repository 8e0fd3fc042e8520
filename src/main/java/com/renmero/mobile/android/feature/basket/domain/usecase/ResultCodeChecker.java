package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultCodeChecker {
    // -1 for null; 0 for a success when i is 0; 1 for a failure when i is 0 or 1; -2 otherwise
    public static int mapResultCode(Object obj, int i) {
        // The index is checked before the null test, so i is checked even for a null obj.
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // With i of 1 a success falls through to -2. With i of 2 any non-null obj gives -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Success) {
            return 0;
        }
        if (obj instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
