/*
 * Maps an error value and a kind selector to an integer code by testing for
 * AddressValidationException and ResponseRejectionException.
 */
package com.renmero.mobile.android.feature.address.delivery.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException;
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException;

public abstract class AddressDeliveryErrorMatcher {
    public static int toResultCode(Object value, int kind) {
        IndexChecks.checkIndex(kind, 3);
        if (value == null) {
            return -1;
        }
        // Null gives -1. Under kind 0 a non-validation error falls through, so a
        // ResponseRejectionException gives 1 for kind 0 or 1, and anything else gives -2.
        if (kind != 0) {
            if (kind != 1) {
                return -2;
            }
        } else if (value instanceof AddressValidationException) {
            return 0;
        }
        return value instanceof ResponseRejectionException ? 1 : -2;
    }
}
