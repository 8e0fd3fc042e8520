/*
 * Maps an object to an index by testing it against Result.Success and Result.Failure, starting
 * from the given criterion.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultOutcomeMatcher {

    // Returns the index of the matched subtype, -1 for null and -2 when nothing matches.
    public static int match(Object subject, int criterion) {
        IndexChecks.checkIndex(criterion, 3);
        if (subject == null) {
            return -1;
        }
        // The cases fall through, so criterion 0 tests Success and then Failure, criterion 1 tests
        // only Failure, and criterion 2 returns -2 for any non-null subject. For example, a
        // Failure with criterion 0 returns 1.
        switch (criterion) {
            case 0:
                if (subject instanceof Result.Success) {
                    return 0;
                }
            case 1:
                if (subject instanceof Result.Failure) {
                    return 1;
                }
            default:
                return -2;
        }
    }
}
