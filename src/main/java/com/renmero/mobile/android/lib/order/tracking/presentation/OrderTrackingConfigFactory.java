/*
 * Builds the tracking presentation config from two feature flags, read fresh on each createConfig
 * call. ORDER_TRACKING_DEV selects the retailer mode, and PLANNED_DELIVERY_WINDOW sets the
 * planned-window switch.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import javax.inject.Inject;

public final class OrderTrackingConfigFactory {
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;

    @Inject
    public OrderTrackingConfigFactory(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    public final OrderTrackingPresentationConfig createConfig() {
        return new OrderTrackingPresentationConfig(resolveMode(), this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.PLANNED_DELIVERY_WINDOW));
    }

    public final RetailerType resolveMode() {
        // This is the same flag OrderTrackingAvailability checks, so the EC_6960 mode and its
        // external-updates tracking rule turn on and off together.
        return this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.ORDER_TRACKING_DEV) ? RetailerType.EC_6960 : RetailerType.LEGACY;
    }
}
