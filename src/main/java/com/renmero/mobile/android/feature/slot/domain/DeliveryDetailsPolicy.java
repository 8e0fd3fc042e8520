/*
 * Decides whether delivery details apply: true only when the DELIVERY_DETAILS flag is on and the
 * method is home delivery, so any other method, null included, gives false.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

public final class DeliveryDetailsPolicy {
    public final IsFeatureEnabledUseCase featureFlags;

    public DeliveryDetailsPolicy(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        // A null use case fails at construction.
        isFeatureEnabledUseCase.getClass();
        this.featureFlags = isFeatureEnabledUseCase;
    }

    public final boolean isDeliveryDetailsEnabled(DeliveryMethod deliveryMethod) {
        return this.featureFlags.isEnabled(FeatureFlag.DELIVERY_DETAILS) && deliveryMethod == DeliveryMethod.HOME_DELIVERY;
    }
}
