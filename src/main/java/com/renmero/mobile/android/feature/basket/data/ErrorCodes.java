/*
 * Maps an error object to a small code, testing only the types from the given index onward: 0 for
 * ResponseIssueException, 1 for ModelException, 2 for IOException and 3 for WebServiceException.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;
import com.renmero.mobile.android.network.WebServiceException;

import java.io.IOException;

public abstract class ErrorCodes {
    // Returns -1 for null, the first matching error code from the given index on, or -2 when nothing matches.
    public static int errorCode(Object value, int index) {
        IndexChecks.checkIndex(index, 5);
        if (value == null) {
            return -1;
        } else {
            // For example, index 0 with an IOException fails the ResponseIssueException test and
            // falls to the last return, giving 2. Index 2 with a ModelException gives -2, because
            // the ModelException test is skipped.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            // Reached by any index above 3 that checkIndex lets through, whatever
                            // the value.
                            return -2;
                        }
                        return value instanceof WebServiceException ? 3 : -2;
                    } else {
                        return value instanceof IOException ? 2 : (value instanceof WebServiceException ? 3 : -2);
                    }
                }
            } else if (value instanceof ResponseIssueException) {
                return 0;
            }

            return value instanceof ModelException ? 1 : (value instanceof IOException ? 2 : (value instanceof WebServiceException ? 3 : -2));
        }
    }
}
