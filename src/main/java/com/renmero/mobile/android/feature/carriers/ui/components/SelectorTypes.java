package com.renmero.mobile.android.feature.carriers.ui.components;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption;

public abstract class SelectorTypes {
    /**
     * Type switch over carrier options, starting at the given case index.
     * Returns -1 for null, the matching case index, or -2 when no case matches.
     */
    public static int resolveSelectorType(Object selector, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 3);
        if (selector == null) {
            return -1;
        }
        // Index 1 skips the Carrier test and starts at DeliveryMethodOption; index 2 matches
        // nothing, so any non-null selector gives -2.
        if (restartIndex != 0) {
            if (restartIndex != 1) {
                return -2;
            }
        } else if (selector instanceof CarrierOption.Carrier) {
            return 0;
        }
        if (selector instanceof CarrierOption.Method) {
            return 1;
        }
        return -2;
    }
}
