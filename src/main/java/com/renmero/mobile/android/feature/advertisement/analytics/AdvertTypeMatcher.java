/*
 * Codes an object by banner type: -1 for null, 0 for a RecipeBanner at index 0, 1 for a
 * CollectionBanner at index 0 or 1, and -2 for anything else.
 */
package com.renmero.mobile.android.feature.advertisement.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;

public abstract class AdvertTypeMatcher {
    public static int matchAdvertCode(Object obj, int index) {
        // IndexChecks.checkIndex receives the index with bound 3 before the null test runs.
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // At index 0, a non-RecipeBanner falls through to the CollectionBanner test and can still
        // return 1. Any index above 1 returns -2 at once.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (obj instanceof RecipeBanner) {
            return 0;
        }
        if (obj instanceof CollectionBanner) {
            return 1;
        }
        return -2;
    }
}
