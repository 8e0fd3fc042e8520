/*
 * Maps a delivery method to the fixed label text sent with analytics; both public methods return
 * the same string.
 */
package com.renmero.mobile.android.feature.slot.analytics;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;

public abstract class DeliveryTypeNames {
    public static final String getDeliveryTypeLabel(DeliveryMethod deliveryMethod) {
        // Null and any method other than the two handled cases both give "unknown", so the result
        // is never null.
        if (deliveryMethod == null) {
            return "unknown";
        }
        switch (deliveryMethod) {
            case CUSTOMER_COLLECTION:
                return "click&collect";
            case HOME_DELIVERY:
                return "homeDelivery";
            default:
                return "unknown";
        }
    }

    public static final String getDeliveryTypeName(DeliveryMethod deliveryMethod) {
        return getDeliveryTypeLabel(deliveryMethod);
    }
}
