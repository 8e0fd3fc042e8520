/*
 * Same test as ResultChecks for a service type: true only when it is OnDemand with
 * TimeValue.DeliveryTime properties.
 */
package com.renmero.mobile.android.core.common.domain.model;

import com.renmero.mobile.android.core.util.TimeValue;

public abstract class UnavailableChecks {
    public static final boolean isUnavailable(ServiceType serviceType) {
        return (serviceType instanceof ServiceType.OnDemand) && (((ServiceType.OnDemand) serviceType).getOnDemandProperties() instanceof TimeValue.DeliveryTime);
    }
}
