package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption;

public abstract class ReversedSelectorMatcher {
    // Returns the slot whose type matches the item, -1 for a null item and -2 when nothing matches
    public static int indexFor(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Index 2 always yields -2 for a non-null item.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof CarrierOption.Carrier) {
            return 0;
        }
        // Index 0 reaches here only for items that are not a Carrier, so a DeliveryMethodOption at
        // index 0 also returns 1.
        return obj instanceof CarrierOption.Method ? 1 : -2;
    }
}
