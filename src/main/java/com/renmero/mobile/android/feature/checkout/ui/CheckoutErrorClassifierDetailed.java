/*
 * Extends the index-based classification with a third type, ResponseProblemException, which gives
 * code 2; null still returns -1 and unmatched input -2.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseProblemException;

public abstract class CheckoutErrorClassifierDetailed {
    // Returns -1 for null, -2 when nothing matches the given index
    public static int classifyCheckoutErrorDetailed(Object th, int i) {
        IndexChecks.checkIndex(i, 4);
        if (th == null) {
            return -1;
        }
        // Leaving this block leads to the ResponseProblemException test, so index 0 tries all
        // three types in order, index 1 tries ModelException then ResponseProblemException, and
        // any other index returns -2. Example: a ResponseProblemException with i = 1 misses
        // ModelException and returns 2.
        checks: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return -2;
                    }
                    // index 2 only tests for ResponseProblemException
                    break checks;
                }
            } else if (th instanceof ResponseIssueException) {
                return 0;
            }
            if (th instanceof ModelException) {
                return 1;
            }
        }
        if (th instanceof ResponseProblemException) {
            return 2;
        }
        return -2;
    }
}
