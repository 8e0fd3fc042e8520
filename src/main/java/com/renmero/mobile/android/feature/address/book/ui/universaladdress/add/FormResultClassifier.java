/*
 * Maps a result object and a starting kind to a code: 0, 1 or 2 for the matching candidate-address
 * result type, -1 for a null result, and -2 when nothing matches.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class FormResultClassifier {

    static final int UNKNOWN_FAILURE = -2;
    static final int NO_RESULT_FAILURE = -1;

    public static int classify(Object result, int resultKind) {
        IndexChecks.checkIndex(resultKind, 4);
        // Null is checked before the switch, so it yields -1 whatever resultKind is.
        if (result == null) {
            return NO_RESULT_FAILURE;
        }
        // Each kind falls through to the checks of the kinds after it.
        switch (resultKind) {
            // Example: kind 0 with a CandidateAddressNotDeliverable misses cases 0 and 1 and
            // returns 2, while kind 2 with a CandidateAddressFound returns -2.
            case 0:
                if (result instanceof CandidateAddressResult.CandidateAddressFound) {
                    return 0;
                }
            case 1:
                if (result instanceof CandidateAddressResult.CandidateAddressNotFound) {
                    return 1;
                }
            case 2:
                if (result instanceof CandidateAddressResult.CandidateAddressNotDeliverable) {
                    return 2;
                }
                return UNKNOWN_FAILURE;
            default:
                return UNKNOWN_FAILURE;
        }
    }
}
