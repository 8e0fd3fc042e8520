/*
 * Converts a result object plus a small result code into an integer outcome for callers that
 * branch on success or failure.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultKindMapper {

    // -1 for no result, 0 for a success (code 0 only), 1 for a failure (codes 0 and 1), -2 otherwise
    public static int toResultCode(Object result, int resultCode) {
        IndexChecks.checkIndex(resultCode, 3);
        // The null check comes before any type check, so a null result gives -1 for every accepted
        // code; code 1 with a Success skips the success test, fails the Failure test and returns
        // -2.
        if (result == null) {
            return -1;
        }
        if (resultCode != 0) {
            if (resultCode != 1) {
                return -2;
            }
        } else if (result instanceof Result.Success) {
            return 0;
        }
        if (result instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
