package com.renmero.mobile.android.feature.shopinshop.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class NetworkResultClassifier {

    // Index of the first case, starting at n, that the value matches; -1 for null, -2 for none.
    public static int classify(Object typedValue, int n) {
        // n must be in 0..2. With n of 2, a non-null value always gives -2.
        IndexChecks.checkIndex(n, 3);
        if (typedValue == null) {
            return -1;
        }
        // Starting at 1 skips the Success check, so only Failure can match.
        if (n != 0) {
            if (n != 1) {
                return -2;
            }
        } else if (typedValue instanceof Result.Success) {
            return 0;
        }
        if (typedValue instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
