package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.slot.domain.DisplayVariant
import com.renmero.mobile.android.lib.slot.domain.GetSlotsDisplayVariantUseCase
import com.renmero.mobile.android.lib.slot.domain.SlotStrategy
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot

/**
 * The standard grid's variant, by the rule of the carriers' slot strategy: the standard one unless the saver slots
 * flag is on, the slots are for home delivery and they mix regular and saver slots; then variant B outranks medium
 * slots, and medium slots outrank plain saver slots.
 */
class GetSlotsDisplayVariantUseCaseImpl(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) : GetSlotsDisplayVariantUseCase {

    override suspend fun invoke(deliveryMethod: DeliveryMethod, slots: List<PricedSlot.Standard>): DisplayVariant {
        val mixesSlotTypes = slots.map { it.subType }.distinct().size > 1
        val isSaverVariant = isFeatureEnabled(FeatureFlag.SAVER_SLOTS) && deliveryMethod == DeliveryMethod.HOME_DELIVERY && mixesSlotTypes
        return when {
            !isSaverVariant -> SlotStrategy.Standard
            isFeatureEnabled(FeatureFlag.SAVER_SLOTS_VARIANT_B) -> SlotStrategy.SaverVariantB
            isFeatureEnabled(FeatureFlag.MEDIUM_SLOTS) -> SlotStrategy.Medium
            else -> SlotStrategy.Saver
        }
    }
}
