package com.renmero.mobile.android.feature.carriers.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeSlot;

public abstract class DeliverySlotResultIndex {

    /**
     * Returns -1 for null, the index of the matching slot type starting at {@code index}, or -2 when none matches.
     */
    public static final int indexOfResult(Object obj, int index) {
        // From 0, a CollectionSlot gives 0; anything else falls through to the DeliverySlot test,
        // which gives 1. Any start other than 0 or 1 gives -2.
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        if (index == 0) {
            if (obj instanceof TimeSlot.CollectionSlot) {
                return 0;
            }
        } else if (index != 1) {
            return -2;
        }
        return obj instanceof TimeSlot.DeliverySlot ? 1 : -2;
    }
}
