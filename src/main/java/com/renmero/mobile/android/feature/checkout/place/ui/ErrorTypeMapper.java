/*
 * Sorts an error object into one of four exception-type indices, testing types in a fixed order so
 * the earliest match wins.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ApiErrorException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ErrorException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.HttpErrorException;
import com.renmero.mobile.android.core.common.NetworkErrorException;

public abstract class ErrorTypeMapper {
    // Returns the index of the first case, starting at startIndex, whose type matches obj;
    // -1 for null and -2 when nothing matches.
    public static int classifyError(Object obj, int startIndex) {
        // The index check runs before the null test, so it applies even when obj is null.
        IndexChecks.checkIndex(startIndex, 5);
        if (obj == null) {
            return -1;
        }
        switch (startIndex) {
            // Cases fall through: starting at 2, an object that is only a NetworkErrorException
            // fails case 2, reaches case 3, and returns 3.
            case 0:
                if (obj instanceof ErrorException) {
                    return 0;
                }
                // fall through
            case 1:
                if (obj instanceof HttpErrorException) {
                    return 1;
                }
                // fall through
            case 2:
                if (obj instanceof ApiErrorException) {
                    return 2;
                }
                // fall through
            case 3:
                if (obj instanceof NetworkErrorException) {
                    return 3;
                }
                return -2;
            // A startIndex with no case returns -2 without testing obj's type.
            default:
                return -2;
        }
    }
}
