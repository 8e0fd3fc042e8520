/*
 * Sorts a value into Result.Success (0), Result.Failure (1) or neither, and checks only the cases
 * from index that onward.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultTypeClassifier {
    // Returns -1 for null, the matching case index, or -2 when no case matches.
    public static int classify(Object reference, int that) {
        IndexChecks.checkIndex(that, 3);
        if (reference == null) {
            return -1;
        }
        // Without breaks the cases chain: that = 0 and a Failure gives 1, that = 1 tests only
        // Failure, and that = 2 returns -2 untested.
        switch (that) {
            case 0: {
                if (reference instanceof Result.Success) {
                    return 0;
                }
            }
            case 1: {
                if (reference instanceof Result.Failure) {
                    return 1;
                }
            }
            default: {
                return -2;
            }
        }
    }
}
