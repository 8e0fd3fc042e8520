/*
 * Classifies a booked slot as on-demand or standard by a numeric case, which buildSlotBookedEvent
 * switches on.
 */
package com.renmero.mobile.android.feature.slot.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;

public abstract class SlotVariantMatcher {
    // Matches the variants from the given case index on: -1 for null, the matched case, or -2 when none matches.
    public static int matchBookedSlotVariant(Object value, int index) {
        // From index 0, an OnDemandSlot gives 0 and a StandardSlot gives 1. From index 1, only the
        // standard test runs, and index 2 or more gives -2. These numbers are the reverse of
        // InvertedSlotVariantMatcher.
        IndexChecks.checkIndex(index, 3);
        if (value != null) {
            switch (index) {
                case 0:
                    if (value instanceof BookedSlot.OnDemandSlot) {
                        return 0;
                    }
                    break;
                case 1:
                    break;
                default:
                    return -2;
            }
            if (value instanceof BookedSlot.StandardSlot) {
                return 1;
            }
            return -2;
        }
        return -1;
    }
}
