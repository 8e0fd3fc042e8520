/*
 * Maps a nullable result and an index from 0 to 2 to an integer code.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultCodeMapper {
    // -1: no result, 0: success (index 0 only), 1: failure (index 0 or 1), -2: anything else
    public static int toResultCode(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Index 2 always gives -2 for a non-null result. Index 1 gives 1 only for Failure; for
        // example, a Success at index 1 falls through to -2.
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
