package com.renmero.mobile.android.feature.slot.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails;

public abstract class SlotLoadErrorClassifier {

    /**
     * Maps the value to a branch index, starting the checks at the given position:
     * -1 for null, 0 or 1 for the matching type, -2 when nothing matches.
     */
    public static int classifyFulfilment(Object value, int index) {
        // Same rules as the other classifiers: index 2, or any unmatched type, gives -2.
        IndexChecks.checkIndex(index, 3);
        if (value == null) {
            return -1;
        }
        // Index 1 tests only for OnDemandFulfilment. Index 0 tests StandardFulfilment first, then
        // falls through to it.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (value instanceof FulfilmentDetails.Standard) {
            return 0;
        }
        return value instanceof FulfilmentDetails.OnDemand ? 1 : -2;
    }
}
