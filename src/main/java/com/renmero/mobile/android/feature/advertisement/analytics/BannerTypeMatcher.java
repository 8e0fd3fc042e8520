/*
 * Maps an object to a banner code: -1 when null, 0 for a RecipeBanner at index 0, 1 for a
 * CollectionBanner at index 0 or 1, and otherwise -2.
 */
package com.renmero.mobile.android.feature.advertisement.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;

public abstract class BannerTypeMatcher {
    public static int matchBannerCode(Object obj, int index) {
        // The index goes to IndexChecks.checkIndex with bound 3 first, before the object is
        // inspected.
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 tests RecipeBanner and then falls through, so a CollectionBanner at index 0
        // gives 1. Index 2 always gives -2 for non-null input.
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
