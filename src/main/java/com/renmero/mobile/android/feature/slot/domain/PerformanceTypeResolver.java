/*
 * Picks the performance-monitoring type for a delivery method, using the SLOT_BOOKING_MINI_DDS
 * flag to choose between the MINIDDS variants and the plain home delivery and customer collection
 * types.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.PerformanceType;
import javax.inject.Inject;

public final class PerformanceTypeResolver {
    public static final int CACHE_SIZE;
    public final IsFeatureEnabledUseCase featureFlags;

    static {
        CACHE_SIZE = 8;
    }

    @Inject
    public PerformanceTypeResolver(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        isFeatureEnabledUseCase.getClass();
        this.featureFlags = isFeatureEnabledUseCase;
    }

    public final PerformanceType resolveMonitoringType(DeliveryMethod deliveryMethod) {
        // A null delivery method throws here.
        deliveryMethod.getClass();
        // The flag is read once, so both blocks below see the same value.
        boolean isFeatureEnabled = this.featureFlags.isEnabled(FeatureFlag.SLOT_BOOKING_MINI_DDS);
        if (isFeatureEnabled) {
            if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
                return PerformanceType.MINIDDS_HOME_DELIVERY;
            }
            if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                return PerformanceType.MINIDDS_CUSTOMER_COLLECTION;
            }
        }
        // This block runs only with the flag off; with the flag on, a method other than home
        // delivery or customer collection goes past both blocks.
        if (!isFeatureEnabled) {
            if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                return PerformanceType.CUSTOMER_COLLECTION;
            }
            if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
                return PerformanceType.HOME_DELIVERY;
            }
        }
        // Fallback for any other method in either flag state; for example, flag on with a third
        // method gives plain HOME_DELIVERY, not a MINIDDS type.
        return PerformanceType.HOME_DELIVERY;
    }
}
