/*
 * Classifies an object into an int code by its exception type, testing types from the given start
 * index.
 */
package com.renmero.mobile.android.core.util;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;

public abstract class ErrorTypeClassifier {
    public static final int classifyError(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 tests ResponseIssueException (0) and then ModelException (1); index 1 tests
        // ModelException only; any other index returns -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof ResponseIssueException) {
            return 0;
        }
        if (obj instanceof ModelException) {
            return 1;
        }
        return -2;
    }
}
