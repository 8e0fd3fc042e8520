/*
 * Classifies an object against an ordered ladder of three exception types, starting at the rung
 * that code selects. A null value gives -1. Otherwise the result is the index of the first
 * matching type at or after that rung, or -2 if none matches.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException;
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException;

public abstract class AddressBookResultMatcher {

    /**
     * For example, a ModelException that is not an AddressValidationException returns 1 with code
     * 0, because the first test fails and control falls through, but returns -2 with code 2.
     */
    public static int matchesAddressBookResult(Object value, int code) {
        IndexChecks.checkIndex(code, 4);
        if (value == null) {
            return -1;
        }
        // Each case also tries the checks of the cases after it.
        switch (code) {
            case 0:
                if (value instanceof AddressValidationException) {
                    return 0;
                }
                // falls through
            case 1:
                if (value instanceof ModelException) {
                    return 1;
                }
                // falls through
            case 2:
                if (value instanceof ResponseRejectionException) {
                    return 2;
                }
                return -2;
            // Any code other than 0, 1 or 2 that gets past checkIndex ends here and returns -2,
            // even for a matching value.
            default:
                return -2;
        }
    }
}
