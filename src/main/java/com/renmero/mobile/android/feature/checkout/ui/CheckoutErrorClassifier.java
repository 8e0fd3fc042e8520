/*
 * Maps a thrown object and a query index to an int code: 0 for a ResponseIssueException, 1 for a
 * ModelException, -1 for null and -2 otherwise.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;

public abstract class CheckoutErrorClassifier {
    // Returns -1 for null, -2 when nothing matches the given index
    public static int classifyCheckoutError(Object th, int i) {
        IndexChecks.checkIndex(i, 3);
        if (th == null) {
            return -1;
        }
        // Index 0 falls through to the ModelException test when the first type misses, so a
        // ModelException with i = 0 still returns 1, while index 1 tests only ModelException.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (th instanceof ResponseIssueException) {
            return 0;
        }
        if (th instanceof ModelException) {
            return 1;
        }
        return -2;
    }
}
