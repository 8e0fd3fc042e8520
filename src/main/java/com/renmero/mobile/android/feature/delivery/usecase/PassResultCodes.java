package com.renmero.mobile.android.feature.delivery.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class PassResultCodes {
    // Returns -1 for no result, 0 or 1 for a match in the given case, else -2.
    public static int resultCode(Object result, int i) {
        IndexChecks.checkIndex(i, 3);
        // Null is checked before the case, so it gives -1 for any i; a non-null result with i == 2
        // always gives -2.
        if (result == null) {
            return -1;
        }
        if (i == 0 && (result instanceof Result.Success)) {
            return 0;
        }
        if ((i == 0 || i == 1) && (result instanceof Result.Failure)) {
            return 1;
        }
        return -2;
    }
}
