package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption;

public abstract class SelectorMatcher {
    // Returns the slot whose type matches the item, -1 for a null item and -2 when nothing matches
    public static int indexFor(Object obj, int i) {
        // Index 2 always yields -2 for a non-null item.
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof CarrierOption.Method) {
            return 0;
        }
        // Index 0 reaches here only for items that are not a DeliveryMethodOption, so a Carrier at
        // index 0 also returns 1.
        return obj instanceof CarrierOption.Carrier ? 1 : -2;
    }
}
