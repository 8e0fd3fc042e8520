package com.renmero.mobile.android.feature.checkout.place.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;

public abstract class CheckoutResultMapper {
    // Returns the index of the first case, starting at startIndex, whose type matches obj;
    // -1 for null and -2 when nothing matches.
    public static int classifyResult(Object obj, int startIndex) {
        // startIndex picks the first case tried. A value of 4 reaches default and yields -2.
        IndexChecks.checkIndex(startIndex, 5);
        if (obj == null) {
            return -1;
        }
        // Cases fall through, so reordering them changes results. For example,
        // CheckoutResult.Failed gives 3 from any startIndex from 0 to 3, and -2 from 4.
        switch (startIndex) {
            case 0:
                if (obj instanceof CheckoutResult.CheckoutOrder) {
                    return 0;
                }
                // fall through
            case 1:
                if (obj instanceof CheckoutResult.Pending) {
                    return 1;
                }
                // fall through
            case 2:
                if (obj instanceof CheckoutResult.Declined) {
                    return 2;
                }
                // fall through
            case 3:
                if (obj instanceof CheckoutResult.Failed) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
