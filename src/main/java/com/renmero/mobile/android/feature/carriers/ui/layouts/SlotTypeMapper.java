package com.renmero.mobile.android.feature.carriers.ui.layouts;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.slot.domain.model.Slot;

public abstract class SlotTypeMapper {
    /**
     * Returns -1 for a missing tag, the index of the matching slot type, or -2 when nothing matches.
     */
    public static int toSlotIndex(Object tag, int slotKey) {
        // slotKey is checked against a bound of 3 before tag is looked at.
        IndexChecks.checkIndex(slotKey, 3);
        if (tag == null) {
            return -1;
        }
        // Key 0 with a tag that is not Standard falls through to the Alternate check, so it can
        // still return 1. Any key other than 0 or 1 returns -2.
        if (slotKey != 0) {
            if (slotKey != 1) {
                return -2;
            }
        } else if (tag instanceof Slot.Standard) {
            return 0;
        }
        if (tag instanceof Slot.OnDemand) {
            return 1;
        }
        return -2;
    }
}
