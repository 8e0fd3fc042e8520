package com.renmero.mobile.android.feature.slot.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeValue;

/**
 * Classifies a {@link TimeValue} by its subtype: 0 for
 * {@link TimeValue.CollectionTime}, 1 for {@link TimeValue.DeliveryTime},
 * -1 for null and -2 otherwise. Context 0 checks both subtypes, context 1
 * only the delivery time; any other context yields -2.
 */
public abstract class DeliveryKindResolver {

    /**
     * Null returns -1 before the context is examined. With context 0, a value that is not a
     * CollectionTime falls through to the DeliveryTime test.
     */
    public static int resolveKind(Object timeValue, int context) {
        IndexChecks.checkIndex(context, 3);
        if (timeValue == null) return -1;
        if (context != 0) {
            if (context != 1) {
                return -2;
            }
        } else if (timeValue instanceof TimeValue.CollectionTime) {
            return 0;
        }
        if (timeValue instanceof TimeValue.DeliveryTime) {
            return 1;
        }
        return -2;
    }
}
