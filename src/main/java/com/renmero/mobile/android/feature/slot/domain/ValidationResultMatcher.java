/*
 * Gives the Result branch index of a value after IndexChecks validates the discriminator: null is
 * -1, Result.Success 0, Result.Failure 1, and anything else -2.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ValidationResultMatcher {
    public static int matchResult(Object result, int discriminator) {
        IndexChecks.checkIndex(discriminator, 3);
        if (result == null) {
            return -1;
        }
        // Only discriminator 0 tests for Success; discriminator 1 tests only for Failure, and
        // other nonzero discriminators return -2.
        if (discriminator != 0) {
            if (discriminator != 1) {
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
