/*
 * Turns a result object and a kind number into a status code: -1 for null, 0 for a success when
 * the kind is 0, 1 for a failure when the kind is 0 or 1, and -2 otherwise. Example: kind 1 with a
 * success gives -2.
 */
package com.renmero.mobile.android.feature.promoselector.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusClassifier {
    public static int classifyResult(Object obj, int i10) {
        IndexChecks.checkIndex(i10, 3);
        if (obj == null) {
            return -1;
        }
        if (i10 != 0) {
            if (i10 != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Success) {
            return 0;
        }
        // Kind 0 that is not a success still falls through to the failure check
        if (obj instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
