package com.renmero.mobile.android.feature.authentication.sso;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class LoginResultClassifier {

    // Returns -1 for null, the index of the first matching type from the given start index on, or -2 if none matches.
    public static int classifyResult(Object result, int classifyForErrorType) {
        IndexChecks.checkIndex(classifyForErrorType, 3);
        if (result == null) {
            return -1;
        }

        // Start 0 tries Success then Error, start 1 only Error, start 2 nothing; e.g. a Success
        // with start 1 gives -2.
        if (classifyForErrorType != 0) {
            if (classifyForErrorType != 1) {
                return -2;
            }
        } else if (result instanceof Result.Success) {
            return 0;
        }

        if (result instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
