/*
 * Classifies a result object against a requested status code, returning 0 for success, 1 for
 * failure, and a negative code otherwise.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatus {

    public static final int resolveStatus(Object result, int status) {
        IndexChecks.checkIndex(status, 3);
        // A null result gives -1 for any status.
        if (result == null) {
            return -1;
        } else {
            // Cases fall through on purpose: status 0 also accepts a failure.
            switch (status) {
                // Traced: status 0 with a Failure gives 1, status 1 with a Success gives -2, and
                // status 2 with any non-null result gives -2.
                case 0:
                    if (result instanceof Result.Success) {
                        return 0;
                    }
                case 1:
                    if (result instanceof Result.Failure) {
                        return 1;
                    }
                default:
                    return -2;
            }
        }
    }
}
