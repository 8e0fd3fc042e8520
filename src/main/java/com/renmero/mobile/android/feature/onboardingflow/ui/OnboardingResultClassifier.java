/*
 * Maps an outcome object to a small integer code according to a requested type.
 */
package com.renmero.mobile.android.feature.onboardingflow.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class OnboardingResultClassifier {

    // Type 0 accepts a success or an initialization failure; type 1 only an initialization failure.
    public static int classifyResult(Object result, int type) {
        IndexChecks.checkIndex(type, 3);
        if (result == null) {
            return -1;
        }
        // Only types 0 and 1 can yield a non-negative code. Type 1 given a Success falls through
        // to the Failure test and returns -2, and any other type returns -2 for every non-null
        // result.
        if (type != 0) {
            if (type != 1) {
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
