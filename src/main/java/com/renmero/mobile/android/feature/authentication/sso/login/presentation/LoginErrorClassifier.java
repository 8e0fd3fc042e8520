package com.renmero.mobile.android.feature.authentication.sso.login.presentation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;

public abstract class LoginErrorClassifier {

    // Returns -1 for null, the index of the first matching type from the given start index on, or -2 if none matches.
    public static int classifyError(Object error, int type) {
        IndexChecks.checkIndex(type, 3);
        if (error == null) {
            return -1;
        }

        // Start 0 tries ModelException then ResponseIssueException, start 1 only the latter, start
        // 2 nothing; e.g. a ModelException with start 1 gives -2.
        if (type != 0) {
            if (type != 1) {
                return -2;
            }
        } else if (error instanceof ModelException) {
            return 0;
        }

        if (error instanceof ResponseIssueException) {
            return 1;
        }
        return -2;
    }
}
