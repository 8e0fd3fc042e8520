package com.renmero.mobile.android.feature.address.map.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class CheckoutDataMatcher {
    // Type switch: index of the first matching case from the given one, -1 for null, -2 when none matches.
    public static int matchType(Object obj, int index) {
        IndexChecks.checkIndex(index, 2);
        if (obj == null) {
            return -1;
        }
        // Only case 0 exists, for successful geocode results; starting at 1 returns -2 for any
        // non-null object.
        if (index != 0 || !(obj instanceof GeocodeResult.GeocodeResultSuccess)) {
            return -2;
        }
        return 0;
    }
}
