/*
 * Turns a nullable object into a status code, where serializableId decides which Result types
 * count. Under id 0, Success maps to 0 and Failure to 1. Under id 1, only Failure counts and maps
 * to 1. Under id 2, the answer is -2 for any non-null value.
 */
package com.renmero.mobile.android.feature.staticcontent.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusMapperC {
    // -1 for null, 0 or 1 for a matching result type, -2 otherwise.
    public static int classifyResult(Object it, int serializableId) {
        // This check comes before the null test, so a bad id is caught even when it is null.
        IndexChecks.checkIndex(serializableId, 3);
        int status;
        if (it == null) {
            status = -1;
        } else {
            switch (serializableId) {
                case 0:
                    if (it instanceof Result.Success) {
                        status = 0;
                    } else {
                        status = -2;
                    }
                    break;
                case 1:
                    status = -2;
                    break;
                default:
                    return -2;
            }
            // For example, id 0 with a Success returns 0 here; any other type falls through to the
            // Failure test.
            if (status != -2) {
                return status;
            }
            if (it instanceof Result.Failure) {
                status = 1;
            } else {
                status = -2;
            }

        }
        return status;
    }
}
