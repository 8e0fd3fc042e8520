/*
 * Classifies an add-card error for a type switch. It tests ApiErrorException, ModelException,
 * ResponseIssueException and ApiException in that order and returns the index, 0 to 3, of the
 * first match. ErrorMessageProvider turns these indexes into fixed messages.
 */
package com.renmero.mobile.android.feature.wallet.performancemonitoring;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ApiErrorException;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;

public abstract class AddCardErrorCodeMapper {
    // Type switch over the error classes from startIndex on: -1 for null, -2 for no match.
    public static int mapAddCardError(Object error, int startIndex) {
        IndexChecks.checkIndex(startIndex, 5);
        if (error == null) {
            return -1;
        }
        // Cases fall through from startIndex, so order decides overlaps: an error that is an
        // instance of two of these classes gets the earlier index. Example: startIndex 2 with a
        // ModelException that is neither a ResponseIssueException nor an ApiException tests only
        // cases 2 and 3, then returns -2. A startIndex of 4 goes straight to default.
        switch (startIndex) {
            case 0:
                if (error instanceof ApiErrorException) {
                    return 0;
                }
                // falls through
            case 1:
                if (error instanceof ModelException) {
                    return 1;
                }
                // falls through
            case 2:
                if (error instanceof ResponseIssueException) {
                    return 2;
                }
                // falls through
            case 3:
                if (error instanceof ApiException) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
