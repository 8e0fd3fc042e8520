/*
 * Classifies a result object into an integer code, using a variant number to choose which result
 * kinds are recognized.
 */
package com.renmero.mobile.android.feature.instalmentsbop.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultClassifier {
    // Returns -1 for null, 0 for a success (variant 0 only), 1 for a failure and -2 otherwise.
    public static int classifyResult(Object result, int variant) {
        IndexChecks.checkIndex(variant, 3);
        if (result == null) {
            return -1;
        }
        // Trace: variant 0 checks Success and then Failure. Variant 1 skips the Success check, so
        // a Success gives -2. Any other variant returns -2 for every non-null input.
        if (variant != 0) {
            if (variant != 1) {
                return -2;
            }
        } else if (result instanceof Result.Success) {
            return 0;
        }
        // Only variants 0 and 1 reach this check.
        if (result instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
