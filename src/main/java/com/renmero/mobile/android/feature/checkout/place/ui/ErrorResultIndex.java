/*
 * Maps an ErrorException to 0 for PrimaryErrorException or 1 for SecondaryErrorException. The
 * start index is checked by IndexChecks.checkIndex with bound 3 before the null test.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ErrorException;

public abstract class ErrorResultIndex {
    // Position of obj's subtype, checked from the given index on; -1 for null, -2 for no match.
    public static final int toIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // Starting at 1 tests only the secondary type, so a PrimaryErrorException with start 1
        // returns -2. Start 2 returns -2 for any non-null obj.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
            if (obj instanceof ErrorException.SecondaryErrorException) {
                return 1;
            }
            return -2;
        }
        if (obj instanceof ErrorException.PrimaryErrorException) {
            return 0;
        }
        if (obj instanceof ErrorException.SecondaryErrorException) {
            return 1;
        }
        return -2;
    }
}
