package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.ui.summary.SummaryOutcome;

public abstract class CheckoutResultMatcher {

    // Returns the branch index if the input matches the type checked from index i on, -1 for null, -2 otherwise.
    public static final int matchCheckoutResult(Object input, int i) {
        // Checks run in order Completed, Failure, Challenge, starting at index i. i = 2 tests only
        // Challenge; i = 1 tests Failure, then Challenge.
        IndexChecks.checkIndex(i, 4);
        if (input == null) {
            return -1;
        }
        checks: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return -2;
                    }
                    // For i = 2 both the Completed and Failure tests are skipped.
                    break checks;
                }
            } else if (input instanceof SummaryOutcome.Completed) {
                return 0;
            }
            if (input instanceof SummaryOutcome.Failure) {
                return 1;
            }
        }
        if (input instanceof SummaryOutcome.Challenge) {
            return 2;
        }
        return -2;
    }
}
