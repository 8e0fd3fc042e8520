/*
 * Picks the slot strategy for a delivery. The result is Standard unless the saver-slot flag is on,
 * delivery is home delivery and the slots span more than one duration group. When all three hold,
 * the variant B flag is checked first, then the medium flag, and plain Saver is the fallback.
 * hasSingleSlotType feeds the third test and counts an empty list as a single type.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow;
import com.renmero.mobile.android.lib.slot.domain.SlotPriority;
import com.renmero.mobile.android.lib.slot.domain.SlotStrategy;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SlotStrategySelector {
    public final IsFeatureEnabledUseCase featureFlags;

    public SlotStrategySelector(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * Compares the duration group of each window with that of the first window. An empty list
     * counts as single-typed, so it always leads to Standard.
     */
    public final boolean hasSingleSlotType(List timeSlots) {
        if (timeSlots.isEmpty()) {
            return true;
        }
        SlotPriority firstType = ((TimeWindow) CollectionsKt.first(timeSlots)).getDurationGroup();
        Iterable slotIterable = timeSlots;
        if (slotIterable instanceof Collection && ((Collection) slotIterable).isEmpty()) {
            return true;
        }
        for (TimeWindow timeWindow : (Iterable<TimeWindow>) slotIterable) {
            // One window in a different group is enough to return false. For example, groups
            // [Saver, Saver, Medium] return false at the third window.
            if (timeWindow.getDurationGroup() != firstType) {
                return false;
            }
        }
        return true;
    }

    public final SlotStrategy selectSlotStrategy(DeliveryMethod deliveryMethod, List slots) {
        boolean servicePoint = this.featureFlags.isEnabled(FeatureFlag.SAVER_SLOTS);
        boolean isHomeDelivery = deliveryMethod == DeliveryMethod.HOME_DELIVERY;
        // All three conditions must hold. For example, home delivery with Saver and Medium windows
        // and SAVER_SLOTS on gives true. A single group, or any other delivery method, gives
        // false.
        boolean isSaverSlotVariantEnabled = servicePoint && isHomeDelivery && !hasSingleSlotType(slots);
        // The variant B and medium flags are read on every call, even when the result ends up
        // being Standard.
        boolean isThereSlotSelectorEnabled = this.featureFlags.isEnabled(FeatureFlag.SAVER_SLOTS_VARIANT_B);
        boolean isMediumSlotsEnabled = this.featureFlags.isEnabled(FeatureFlag.MEDIUM_SLOTS);
        // Order decides ties. With SAVER_SLOTS_VARIANT_B and MEDIUM_SLOTS both on, the result is
        // SaverVariantB. With only MEDIUM_SLOTS on, it is Medium.
        return !isSaverSlotVariantEnabled ? SlotStrategy.Standard.INSTANCE : isThereSlotSelectorEnabled ? SlotStrategy.SaverVariantB.INSTANCE : isMediumSlotsEnabled ? SlotStrategy.Medium.INSTANCE : SlotStrategy.Saver.INSTANCE;
    }
}
