/*
 * Implements SlotNormalizer by building a copy of the delivery details with gated fields set to
 * null: drop-off option and entry instruction follow DELIVERY_DETAILS, and delivery asset and its
 * price follow DELIVERY_ASSETS.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.slot.domain.SlotNormalizer;

public final class SlotFeatureFlagMapper implements SlotNormalizer {
    public final IsFeatureEnabledUseCase featureFlags;

    @javax.inject.Inject
    public SlotFeatureFlagMapper(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        isFeatureEnabledUseCase.getClass();
        this.featureFlags = isFeatureEnabledUseCase;
    }

    // Clears the fields whose feature flags are disabled.
    @Override
    public DeliveryDetails normalizeSlot(DeliveryDetails slotBookingServiceFees) {
        // A null input throws here.
        slotBookingServiceFees.getClass();
        String dropOffOption = slotBookingServiceFees.getDropOffOption();
        // The flag is queried again for each field rather than stored once.
        if (this.featureFlags.isEnabled(new FeatureFlag[]{FeatureFlag.DELIVERY_DETAILS})) {
        } else {
            dropOffOption = null;
        }
        String eta = slotBookingServiceFees.getEntryInstruction();
        if (this.featureFlags.isEnabled(new FeatureFlag[]{FeatureFlag.DELIVERY_DETAILS})) {
        } else {
            eta = null;
        }
        // Asset and price share one flag, so they are dropped together; for example, details on
        // and assets off keeps the drop-off option and instruction but clears the asset and price.
        String deliveryAsset = slotBookingServiceFees.getDeliveryAsset();
        if (this.featureFlags.isEnabled(new FeatureFlag[]{FeatureFlag.DELIVERY_ASSETS})) {
        } else {
            deliveryAsset = null;
        }
        org.joda.money.Money deliveryAssetPrice = slotBookingServiceFees.getDeliveryAssetPrice();
        if (this.featureFlags.isEnabled(new FeatureFlag[]{FeatureFlag.DELIVERY_ASSETS})) {
        } else {
            deliveryAssetPrice = null;
        }
        // Additional information is carried into the copy with no flag gate.
        return slotBookingServiceFees.copy(dropOffOption, eta, deliveryAsset, deliveryAssetPrice, slotBookingServiceFees.getAdditionalInformation());
    }
}
