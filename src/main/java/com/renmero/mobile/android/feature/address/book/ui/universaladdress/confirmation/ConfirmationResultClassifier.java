/*
 * Maps a result object and a starting kind to a code: 0 for an AddressValidationException, 1 for a
 * ResponseRejectionException, -1 for null and -2 otherwise.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException;
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException;

public abstract class ConfirmationResultClassifier {

    static final int UNKNOWN_FAILURE = -2;
    static final int NO_RESULT_FAILURE = -1;

    public static int classify(Object result, int resultKind) {
        IndexChecks.checkIndex(resultKind, 3);
        // Null returns -1 before any kind is looked at.
        if (result == null) {
            return NO_RESULT_FAILURE;
        }
        // Kind 0 falls through to the check of kind 1.
        switch (resultKind) {
            // Example: kind 0 with a ResponseRejectionException falls into case 1 and returns 1;
            // kind 1 with an AddressValidationException returns -2, and kind 2 always reaches
            // default.
            case 0:
                if (result instanceof AddressValidationException) {
                    return 0;
                }
            case 1:
                if (result instanceof ResponseRejectionException) {
                    return 1;
                }
                return UNKNOWN_FAILURE;
            default:
                return UNKNOWN_FAILURE;
        }
    }
}
