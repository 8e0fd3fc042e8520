package com.renmero.mobile.android.feature.carriers.ui.layouts.simple;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.slot.domain.model.Slot;

public abstract class SlotResultTypeIndex {

    /**
     * Returns -1 for null, the index of the matching slot type starting at {@code index}, or -2 when none matches.
     */
    public static final int indexOfSlotResult(Object obj, int index) {
        // From 0, an OnDemandSlot gives 0; anything else falls through to the StandardSlot test,
        // which gives 1. Any start other than 0 or 1 gives -2.
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        if (index == 0) {
            if (obj instanceof Slot.OnDemandSlot) {
                return 0;
            }
        } else if (index != 1) {
            return -2;
        }
        return obj instanceof Slot.StandardSlot ? 1 : -2;
    }
}
