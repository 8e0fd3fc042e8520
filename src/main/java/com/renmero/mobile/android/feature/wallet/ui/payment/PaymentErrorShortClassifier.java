/*
 * Uses the same fall-through type scan as PaymentErrorClassifier, but over three exception types
 * without ApiErrorException, so each index is one lower.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;

public abstract class PaymentErrorShortClassifier {
    // Index of the first case, starting at papyriaHashCode, whose type matches; -1 for null, -2 for none.
    public static int classify(Object instance, int papyriaHashCode) {
        // The start index is checked against 4 here, before the null test.
        IndexChecks.checkIndex(papyriaHashCode, 4);
        if (instance == null) {
            return -1;
        }
        // For example, start 0 with an ApiException that is neither of the other types falls
        // through cases 0 and 1 and returns 2. Start 1 with a ModelException returns -2.
        switch (papyriaHashCode) {
            case 0:
                if (instance instanceof ModelException) {
                    return 0;
                }
            case 1:
                if (instance instanceof ResponseIssueException) {
                    return 1;
                }
            case 2:
                if (instance instanceof ApiException) {
                    return 2;
                }
            default:
                return -2;
        }
    }
}
