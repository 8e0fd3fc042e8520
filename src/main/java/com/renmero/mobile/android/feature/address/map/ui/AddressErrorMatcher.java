/*
 * Maps an error object to the index of the first of three exception types it is an instance of,
 * starting the search at a given case index; the checks run in order, so an earlier case wins.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException;
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException;

public abstract class AddressErrorMatcher {
    // Type switch: index of the first matching case from the given one, -1 for null, -2 when none matches.
    public static int matchType(Object obj, int index) {
        IndexChecks.checkIndex(index, 4);
        if (obj == null) {
            return -1;
        }
        checkRemaining: {
            // Index 1 skips the AddressValidationException test and goes straight to
            // ModelException; index 2 breaks out so that only ResponseRejectionException is
            // tested.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        // Any index other than 0, 1 or 2 ends here, so any non-null object yields
                        // -2.
                        return -2;
                    }
                    break checkRemaining;
                }
            } else if (obj instanceof AddressValidationException) {
                return 0;
            }
            if (obj instanceof ModelException) {
                return 1;
            }
        }
        if (obj instanceof ResponseRejectionException) {
            return 2;
        }
        return -2;
    }
}
