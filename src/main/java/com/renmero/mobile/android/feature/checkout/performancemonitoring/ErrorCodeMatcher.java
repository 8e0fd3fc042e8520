/*
 * Maps an error object to a small integer code by testing it against a fixed list of exception
 * types. The codes are 0 to 10, and ErrorMessageMapper turns them into text. The case labels
 * deliberately lack break statements. Matching therefore starts at the given index and falls
 * through every later check until one matches.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.NetworkErrorException;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;
import com.renmero.mobile.android.lib.checkout.performancemonitoring.CheckoutPerformanceException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.BasketUnderThresholdException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.EditAfterCutoffFailedException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.EditAfterGuaranteedEditTimeFailedException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ErrorException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.SlotNotDeliverableException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ThreeDSecureFailureException;

public abstract class ErrorCodeMatcher {
    // Checks the value against the known error types from startIndex on and returns the index of the first match,
    // -1 for null and -2 when none matches.
    public static int match(Object value, int startIndex) {
        // The index is checked against a bound of 12, while the labelled cases run only from 0 to
        // 10. A startIndex of 11 that gets past this check reaches default and returns -2.
        IndexChecks.checkIndex(startIndex, 12);
        if (value == null) {
            return -1;
        }
        // Example: a SlotNotDeliverableException with startIndex 0 fails cases 0 and 1, falls into
        // case 2 and returns 2. The same value with startIndex 3 is tested only against types 3 to
        // 10 and returns -2. An object that is an instance of several listed types gets the lowest
        // index at or after startIndex.
        switch (startIndex) {
            case 0:
                if (value instanceof ErrorException.PrimaryErrorException) {
                    return 0;
                }
            case 1:
                if (value instanceof ErrorException.SecondaryErrorException) {
                    return 1;
                }
            case 2:
                if (value instanceof SlotNotDeliverableException) {
                    return 2;
                }
            case 3:
                if (value instanceof BasketUnderThresholdException) {
                    return 3;
                }
            case 4:
                if (value instanceof CheckoutPerformanceException) {
                    return 4;
                }
            case 5:
                if (value instanceof ResponseIssueException) {
                    return 5;
                }
            case 6:
                if (value instanceof ModelException) {
                    return 6;
                }
            case 7:
                if (value instanceof ThreeDSecureFailureException) {
                    return 7;
                }
            case 8:
                if (value instanceof NetworkErrorException) {
                    return 8;
                }
            case 9:
                if (value instanceof EditAfterCutoffFailedException) {
                    return 9;
                }
            case 10:
                if (value instanceof EditAfterGuaranteedEditTimeFailedException) {
                    return 10;
                }
                // Case 10 is the last test, so falling past it ends the chain the same way as an
                // unlabelled index does.
                break;
            default:
                break;
        }
        return -2;
    }
}
