/*
 * Classifies an error object into one of four exception types, testing from a caller-chosen start
 * index onward through switch fall-through.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ApiErrorException;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;

public abstract class PaymentErrorClassifier {
    // Index of the first case, starting at papyriaHashCode, whose type matches; -1 for null, -2 for none.
    public static int classify(Object instance, int papyriaHashCode) {
        // The bound check on the start index runs before the null test.
        IndexChecks.checkIndex(papyriaHashCode, 5);
        if (instance == null) {
            return -1;
        }
        // Cases lack break, so a miss falls to the next type and the first match wins. For
        // example, start 1 with a ResponseIssueException fails the ModelException test, then
        // returns 2. Start 3 with the same object returns -2 unless it is also an ApiException.
        switch (papyriaHashCode) {
            case 0:
                if (instance instanceof ApiErrorException) {
                    return 0;
                }
            case 1:
                if (instance instanceof ModelException) {
                    return 1;
                }
            case 2:
                if (instance instanceof ResponseIssueException) {
                    return 2;
                }
            case 3:
                if (instance instanceof ApiException) {
                    return 3;
                }
            default:
                return -2;
        }
    }
}
