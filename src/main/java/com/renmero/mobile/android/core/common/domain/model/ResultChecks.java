/*
 * True only for an on-demand option whose properties are TimeValue.DeliveryTime, the variant
 * ResultMapper builds when no collection time is present.
 */
package com.renmero.mobile.android.core.common.domain.model;

import com.renmero.mobile.android.core.util.TimeValue;

public abstract class ResultChecks {
    public static final boolean isUnavailable(DeliveryOption deliveryOption) {
        return (deliveryOption instanceof DeliveryOption.OnDemandOption) && (((DeliveryOption.OnDemandOption) deliveryOption).getOnDemandProperties() instanceof TimeValue.DeliveryTime);
    }
}
