/*
 * Classifies an error by testing it against five exception types in fixed order, starting at a
 * chosen position and falling through to the later checks.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseProblemException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException;

import java.io.IOException;

public abstract class ErrorCategoryResolver {

    // Returns the index of the first matching error type at or after startIndex,
    // -1 for a null error and -2 when nothing matches.
    public static int resolveErrorCategory(Object error, int startIndex) {
        // startIndex goes to IndexChecks.checkIndex with bound 6 before the null test, so the
        // index check runs even for a null error.
        IndexChecks.checkIndex(startIndex, 6);
        if (error == null) {
            return -1;
        }
        // Because later cases fall through, the first matching type wins: an error that is both a
        // ResponseIssueException and an IOException gives 0 from startIndex 0 but 2 from
        // startIndex 1.
        switch (startIndex) {
            case 0:
                if (error instanceof ResponseIssueException) {
                    return 0;
                }
                // falls through
            case 1:
                if (error instanceof ModelException) {
                    return 1;
                }
                // falls through
            case 2:
                if (error instanceof IOException) {
                    return 2;
                }
                // falls through
            case 3:
                if (error instanceof ResponseProblemException) {
                    return 3;
                }
                // falls through
            case 4:
                if (error instanceof ResponseRejectionException) {
                    return 4;
                }
                break;
            // A startIndex of 5, or any other value outside 0 to 4 that reaches the switch, tests
            // nothing and ends at -2.
            default:
                break;
        }
        return -2;
    }
}
