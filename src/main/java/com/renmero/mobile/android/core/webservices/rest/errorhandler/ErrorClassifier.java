/*
 * Sorts a thrown object into integer categories that callers switch on. Rule set 0 recognises both
 * ApiException and ErrorMessageException, while rule set 1 recognises only ErrorMessageException.
 */
package com.renmero.mobile.android.core.webservices.rest.errorhandler;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ErrorMessageException;

public abstract class ErrorClassifier {

    // -1 for null, 0 for an ApiException (rule set 0 only), 1 for an ErrorMessageException, -2 otherwise
    public final static int classify(final Object input, final int ruleSet) {
        IndexChecks.checkIndex(ruleSet, 3);
        if (input == null) {
            return -1;
        }
        // Rule set 2 reaches the default branch and returns -2 for any non-null input.
        switch(ruleSet) {
            case 0:
                if (input instanceof ApiException) {
                    return 0;
                }
                break;
            case 1:
                break;
            default:
                return -2;
        }
        // Under rule set 0, an ApiException has already returned 0, so this check handles the
        // remaining types. Under rule set 1, an ApiException falls through here and gets -2.
        if (input instanceof ErrorMessageException) {
            return 1;
        } else {
            return -2;
        }
    }
}
