/*
 * Maps a consent result and slot index to a code: -1 for null, 0 for Close at slot 0, 1 for
 * Accepted at slot 0 or 1, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.summary.ui.model.ConsentResult;

public abstract class SummaryItemMatcher {
    public static int getSummaryItemType(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Close at slot 1 falls through to the Accepted test and yields -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof ConsentResult.Close) {
            return 0;
        }
        return obj instanceof ConsentResult.Accepted ? 1 : -2;
    }
}
