package com.renmero.mobile.android.lib.slot.domain.model;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SlotTypeResolver {
    // Returns 0 for an on-demand slot, 1 for a standard slot, -1 for null and -2 otherwise.
    public static int resolveSlotType(Object slot, int slotType) {
        IndexChecks.checkIndex(slotType, 3);
        if (slot == null) {
            return -1;
        }
        // slotType 0 matches on-demand or standard; 1 matches only standard; any other value
        // yields -2.
        if (slotType != 0) {
            if (slotType != 1) {
                return -2;
            }
        } else if (slot instanceof Slot.OnDemandSlot) {
            return 0;
        }
        // Also reached with slotType 0 for a non-on-demand slot, so standard still maps to 1.
        return slot instanceof Slot.StandardSlot ? 1 : -2;
    }
}
