/*
 * Gives the branch index of an error value after IndexChecks checks the discriminator: null is -1,
 * SlotErrorException 0, ApiException 1, and anything else -2.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.feature.slot.domain.model.SlotErrorException;

public abstract class ErrorResultMatcher {
    public static int matchResult(Object result, int discriminator) {
        IndexChecks.checkIndex(discriminator, 3);
        if (result == null) {
            return -1;
        }
        // The SlotErrorException test runs only with discriminator 0; discriminator 1 tests only
        // ApiException, and other nonzero discriminators return -2.
        if (discriminator != 0) {
            if (discriminator != 1) {
                return -2;
            }
        } else if (result instanceof SlotErrorException) {
            return 0;
        }
        if (result instanceof ApiException) {
            return 1;
        }
        return -2;
    }
}
