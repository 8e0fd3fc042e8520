package com.renmero.mobile.android.feature.slot.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeValue;

public abstract class SlotUpdateErrorClassifier {

    /**
     * Maps the value to a branch index, starting the checks at the given position:
     * -1 for null, 0 or 1 for the matching type, -2 when nothing matches.
     */
    public static int classifyTime(Object value, int index) {
        // The index is checked against size 3. Null returns -1 before any type test.
        IndexChecks.checkIndex(index, 3);
        if (value == null) {
            return -1;
        }
        // Index 0 tests CollectionTime, then falls through to DeliveryTime. Index 1 tests
        // DeliveryTime alone.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (value instanceof TimeValue.CollectionTime) {
            return 0;
        }
        return value instanceof TimeValue.DeliveryTime ? 1 : -2;
    }
}
