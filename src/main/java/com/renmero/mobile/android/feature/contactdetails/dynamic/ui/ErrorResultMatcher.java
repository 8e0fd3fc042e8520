/*
 * Classifies an object by an index-selected type: ContactDetailsErrorException for index 0 and
 * ResponseProblemException for index 1.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseProblemException;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsErrorException;

public abstract class ErrorResultMatcher {
    // Returns -1 for null, the matched index, or -2 when the object does not match.
    public static int classifyError(Object containerObj, int containerTypeIndex) {
        IndexChecks.checkIndex(containerTypeIndex, 3);
        if (containerObj == null) return -1;
        // Index 0 with an object that is not a ContactDetailsErrorException falls through to the
        // ResponseProblemException test, so such an exception given index 0 still returns 1.
        // Indices other than 0 and 1 return -2.
        switch (containerTypeIndex) {
            case 0:
                if (containerObj instanceof ContactDetailsErrorException) return 0;
                break;
            case 1:
                break;
            default:
                return -2;
        }
        return containerObj instanceof ResponseProblemException ? 1 : -2;
    }
}
