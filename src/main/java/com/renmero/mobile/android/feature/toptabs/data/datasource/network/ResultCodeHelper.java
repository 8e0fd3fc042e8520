package com.renmero.mobile.android.feature.toptabs.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

/**
 * This is the same mapping as ResultCodes: any non-null obj at index 2 gives -2, as does a Success
 * at index 1.
 */
public abstract class ResultCodeHelper {
    // -1 for null, 0 for a success (only when i is 0), 1 for a failure, -2 otherwise.
    public static int getResultCode(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        return obj == null ? -1 : i != 0 ? i != 1 ? -2 : !(obj instanceof Result.Failure) ? -2 : 1 : obj instanceof Result.Success ? 0 : !(obj instanceof Result.Failure) ? -2 : 1;
    }
}
