package com.renmero.mobile.android.feature.slot.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeValue;

public abstract class DeliveryTimeVariantMatcher {
    // Matches the variants from the given case index on: -1 for null, the matched case, or -2 when none matches.
    public static int matchDeliveryTimeVariant(Object value, int index) {
        // Starting at 0 tests CollectionTime and then DeliveryTime. Starting at 1 tests only
        // DeliveryTime. Starting at 2 always gives -2 for a non-null value.
        IndexChecks.checkIndex(index, 3);
        if (value != null) {
            switch (index) {
                case 0:
                    if (value instanceof TimeValue.CollectionTime) {
                        return 0;
                    }
                    break;
                case 1:
                    break;
                default:
                    return -2;
            }
            if (value instanceof TimeValue.DeliveryTime) {
                return 1;
            }
            return -2;
        }
        return -1;
    }
}
