/*
 * Maps a TimeValue subtype to a DeliveryMethod: CollectionTime gives CUSTOMER_COLLECTION and
 * DeliveryTime gives HOME_DELIVERY.
 */
package com.renmero.mobile.android.core.util;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;

public abstract class DeliveryTypeMapper {
    public static final DeliveryMethod toDeliveryType(TimeValue timeValue) {
        int classifyResult = ResultMapper.classifyResult(timeValue, 0);
        if (classifyResult != 0) {
            if (classifyResult == 1) {
                return DeliveryMethod.HOME_DELIVERY;
            }
            // Null (-1) or any other TimeValue (-2) lands here and yields null.
            si.a();
            return null;
        }
        return DeliveryMethod.CUSTOMER_COLLECTION;
    }
}
