/*
 * Classifies a result for an index: -1 when null, 0 for Result.Success at index 0, 1 for
 * Result.Failure at index 0 or 1, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.cow.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class OrderCheckoutResultClassifier {
    public static int classifyResult(Object result, int index) {
        IndexChecks.checkIndex(index, 3);
        byte code;
        // Null is checked before the index, so null gives -1 even at index 2.
        if (result == null) {
            code = -1;
        } else {
            byte failureCode;
            switch(index) {
                // Case 0 has no break, so a Failure at index 0 yields 1, while a Success at index
                // 1 yields -2.
                case 0:
                    if (result instanceof Result.Success) {
                        code = 0;
                        return code;
                    }
                    // A non-success result at index 0 falls through to the failure check
                case 1:
                    if (result instanceof Result.Failure) {
                        failureCode = 1;
                    } else {
                        failureCode = -2;
                    }

                    code = failureCode;
                    break;
                default:
                    code = -2;
            }
        }

        return code;
    }
}
