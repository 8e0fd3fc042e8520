package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class BasketResultMatcher {

    // Returns the branch index if the input matches the type checked from index i on, -1 for null, -2 otherwise.
    public static final int matchBasketResult(Object input, int i) {
        // Same logic as ArchResultMatcher: i = 1 skips the Success test, so a Success input
        // returns -2.
        IndexChecks.checkIndex(i, 3);
        if (input == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (input instanceof Result.Success) {
            return 0;
        }
        if (input instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
