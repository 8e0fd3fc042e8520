package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.slot.domain.model.SlotDomainModel;

public abstract class SlotModelTypeIndex {
    // Index of the first type case matching value, searching from restartIndex; -1 for null, -2 for no match.
    public static int indexOf(Object value, int restartIndex) {
        // restartIndex 1 tests only Unavailable. Any other nonzero index returns -2 without
        // testing.
        IndexChecks.checkIndex(restartIndex, 3);
        if (value == null) {
            return -1;
        }
        if (restartIndex != 0) {
            if (restartIndex != 1) {
                return -2;
            }
        } else if (value instanceof SlotDomainModel.Available) {
            return 0;
        }
        if (value instanceof SlotDomainModel.Unavailable) {
            return 1;
        }
        return -2;
    }
}
