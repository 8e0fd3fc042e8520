/*
 * Maps a Result to a case index for switch-style dispatch, testing the cases in order starting
 * from the branch given.
 */
package com.renmero.mobile.android.feature.giftcards.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class GiftCardsOutcomeMatcher {
    // Returns the index of the matching branch, -1 for null and -2 when no branch matches.
    public static int matchResult(Object result, int branch) {
        IndexChecks.checkIndex(branch, 3);
        if (result == null) {
            return -1;
        }
        // Branch 0 tests Success then Failure, branch 1 tests only Failure, and branch 2 tests
        // nothing; for example, a Failure with branch 0 yields 1.
        if (branch != 0) {
            if (branch != 1) {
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
