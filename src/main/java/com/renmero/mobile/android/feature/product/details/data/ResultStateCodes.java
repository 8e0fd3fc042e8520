/*
 * Maps a nullable result and a mode to an integer code.
 */
package com.renmero.mobile.android.feature.product.details.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStateCodes {
    public static int toResultCode(Object result, int mode) {
        IndexChecks.checkIndex(mode, 3);
        // Traced: a null result gives -1. Mode 0 gives 0 for Success, 1 for Failure and -2
        // otherwise. Mode 1 gives 1 for Failure and -2 for anything else, Success included. Mode 2
        // gives -2 for any non-null result.
        return result == null ? -1 : mode == 0 ? result instanceof Result.Success ? 0 : result instanceof Result.Failure ? 1 : -2 : mode != 1 ? -2 : result instanceof Result.Failure ? 1 : -2;
    }
}
