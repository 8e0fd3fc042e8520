/*
 * Turns an error object into an int code by testing it against five exception types in a fixed
 * order: PrimaryErrorException 0, SecondaryErrorException 1, ServerErrorException 2,
 * ConnectionErrorException 3, ApiErrorException 4. The method keeps no state, so the abstract
 * class is used only through its static method.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ApiErrorException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ConnectionErrorException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ErrorException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ServerErrorException;

public abstract class ErrorCodeMapper {

    // Index of the first case matching obj, starting at startIndex; -1 for null, -2 when nothing matches.
    public static int toErrorCode(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 6);
        if (obj == null) {
            return -1;
        }
        // Start 0 tests all five types, and each higher start drops the earlier tests. For
        // example, a ServerErrorException gives 2 from start 0, 1 or 2, but -2 from start 3 or 4.
        if (startIndex == 0) {
            if (obj instanceof ErrorException.PrimaryErrorException) {
                return 0;
            }
            if (obj instanceof ErrorException.SecondaryErrorException) {
                return 1;
            }
            if (obj instanceof ServerErrorException) {
                return 2;
            }
            if (obj instanceof ConnectionErrorException) {
                return 3;
            }
            // The first instanceof that holds wins. If an error matches more than one of these
            // types, the lower code is reported.
            return obj instanceof ApiErrorException ? 4 : -2;
        }
        if (startIndex == 1) {
            if (obj instanceof ErrorException.SecondaryErrorException) {
                return 1;
            }
            if (obj instanceof ServerErrorException) {
                return 2;
            }
            if (obj instanceof ConnectionErrorException) {
                return 3;
            }
            return obj instanceof ApiErrorException ? 4 : -2;
        }
        if (startIndex == 2) {
            if (obj instanceof ServerErrorException) {
                return 2;
            }
            if (obj instanceof ConnectionErrorException) {
                return 3;
            }
            return obj instanceof ApiErrorException ? 4 : -2;
        }
        if (startIndex == 3) {
            if (obj instanceof ConnectionErrorException) {
                return 3;
            }
            return obj instanceof ApiErrorException ? 4 : -2;
        }
        // Any start not handled above, including 5, returns -2 without testing obj.
        if (startIndex != 4) {
            return -2;
        }
        // Start 4 tests only ApiErrorException, so every other error type gives -2 here.
        return obj instanceof ApiErrorException ? 4 : -2;
    }
}
