/*
 * Turns a booked slot into a branch number for a requested case. Case 0 tests for OnDemandSlot,
 * and case 1 tests for StandardSlot.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;

public abstract class BookedSlotMatcher {
    // Branch index of the subtype for the given type; -1 for null, -2 when nothing matches.
    public static int matchBookedSlotType(Object slot, int type) {
        // The bound 3 allows types 0 to 2, and it is checked before the null test.
        IndexChecks.checkIndex(type, 3);
        if (slot == null) {
            return -1;
        }
        // A type 0 value that is not an OnDemandSlot falls through to the StandardSlot test, so a
        // StandardSlot with type 0 gives 1. Type 2 returns -2.
        if (type != 0) {
            if (type != 1) {
                return -2;
            }
        } else if (slot instanceof BookedSlot.OnDemandSlot) {
            return 0;
        }
        if (slot instanceof BookedSlot.StandardSlot) {
            return 1;
        }
        return -2;
    }
}
