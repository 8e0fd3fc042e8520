/*
 * Sorts a slot object into a small integer kind that SlotModelMapper switches on.
 */
package com.renmero.mobile.android.lib.slot.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.slot.domain.model.Slot;

public abstract class SlotKindResolver {
    /**
     * Returns -1 for null. With type 0, it returns 0 for OnDemandSlot and otherwise falls through
     * to the StandardSlot test. With type 1, it returns only 1 for StandardSlot. Every other
     * combination returns -2.
     */
    public static int resolveSlotKind(Object any, int type) {
        IndexChecks.checkIndex(type, 3);
        if (any == null) {
            return -1;
        }
        if (type != 0) {
            if (type != 1) {
                return -2;
            }
        } else if (any instanceof Slot.OnDemandSlot) {
            return 0;
        }
        if (any instanceof Slot.StandardSlot) {
            return 1;
        }
        return -2;
    }
}
