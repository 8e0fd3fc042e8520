package com.renmero.mobile.android.feature.slot.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;

public abstract class BookingErrorClassifier {

    /**
     * Maps the value to a branch index, starting the checks at the given position:
     * -1 for null, 0 or 1 for the matching type, -2 when nothing matches.
     */
    public static int classifyBookingError(Object value, int index) {
        // The index is checked against a size of 3. Index 2 passes the check but always yields -2
        // for a non-null value.
        IndexChecks.checkIndex(index, 3);
        if (value == null) {
            return -1;
        }
        // Index 1 skips the ResponseIssueException test. Index 0 falls through to the
        // ModelException test, so a ModelException at index 0 still returns 1.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (value instanceof ResponseIssueException) {
            return 0;
        }
        return value instanceof ModelException ? 1 : -2;
    }
}
