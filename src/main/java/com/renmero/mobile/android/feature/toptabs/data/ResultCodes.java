package com.renmero.mobile.android.feature.toptabs.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

/**
 * For a non-null obj, index 2 always gives -2, and so does a Success at index 1.
 */
public abstract class ResultCodes {
    // -1 for null, 0 for a success (only when i is 0), 1 for a failure, -2 otherwise.
    public static int getResultCode(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        return obj == null ? -1 : i != 0 ? i != 1 ? -2 : !(obj instanceof Result.Failure) ? -2 : 1 : obj instanceof Result.Success ? 0 : !(obj instanceof Result.Failure) ? -2 : 1;
    }
}
