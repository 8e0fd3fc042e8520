/*
 * Maps an exception to a branch number for a type switch: -1 for null, -2 when nothing matches.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException;

public abstract class NetworkErrorResultIndex {

    // Returns the branch index of the exception's type for the given lookup: -1 for null, -2 when nothing matches.
    public static int indexOf(Object exception, int index) {
        // Rejects lookup indexes outside the bound of 3 before any type test runs.
        IndexChecks.checkIndex(index, 3);
        if (exception == null) {
            return -1;
        }
        // Lookup 0 tests ResponseRejectionException and then falls through to the ApiException
        // test. Lookup 1 tests only ApiException, and lookup 2 always gives -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        }
        else if (exception instanceof ResponseRejectionException) {
            return 0;
        }
        if (exception instanceof ApiException) {
            return 1;
        }
        return -2;
    }
}
