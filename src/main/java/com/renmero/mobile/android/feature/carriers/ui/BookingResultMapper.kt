/*
 * Decides whether a confirmed slot booking shows a confirmation dialog and builds the matching
 * BookingResult. createResult takes that decision as showConfirmation, and shouldShowConfirmation
 * computes it from the same slot id and slotsMap. The second element of each slotsMap pair holds
 * the schema that both methods read.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.feature.carriers.domain.usecase.CarrierMode
import com.renmero.mobile.android.feature.carriers.domain.usecase.SlotLookupUseCase
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.domain.model.SlotGroup
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout
import com.renmero.mobile.android.feature.slot.domain.model.SlotsSchemaData
import com.renmero.mobile.android.feature.slot.ui.BookSlotOutcome

internal class BookingResultMapper(
    private val carriersUseCase: SlotLookupUseCase,
    private val featureEnabledUseCase: IsFeatureEnabledUseCase,
) {
    /**
     * checkoutGroupTypeMinimumNotMet passes through unchanged to either result.
     */
    fun createResult(
        result: BookSlotOutcome.Confirmed,
        slotId: String,
        showConfirmation: Boolean,
        slotsMap: Map<DeliveryMethod, Pair<*, SlotsSchemaData?>>,
        checkoutGroupTypeMinimumNotMet: String?,
    ): BookingResult {
        return if (showConfirmation) {
            // Only the dialog branch looks up the slot, so no lookup runs when finishing directly.
            val allSlots = carriersUseCase.getSlotById(slotId, slotsMap)
            BookingResult.ShowConfirmationDialog(result, allSlots, checkoutGroupTypeMinimumNotMet)
        } else {
            BookingResult.FinishWithBookedSlot(result.response, checkoutGroupTypeMinimumNotMet)
        }
    }

    /**
     * Returns the caller's showConfirmation unless a feature flag or the selected slot's kind
     * overrides it.
     */
    fun shouldShowConfirmation(
        slotId: String,
        slotsMap: Map<DeliveryMethod, Pair<*, SlotsSchemaData?>>,
        showConfirmation: Boolean,
        carrierMode: CarrierMode,
    ): Boolean {
        // Only the home delivery entry is read; a missing entry or schema gives a null layout.
        val layout = slotsMap[DeliveryMethod.HOME_DELIVERY]?.second?.layout
        // Grouped layouts contribute only the slots of Available groups; any other layout gives
        // null, which makes hasQueuedSlot false.
        val queuedSlots: List<Slot>? = when (layout) {
            is SlotLayout.Single -> layout.schedule.slots
            is SlotLayout.Grouped -> layout.groups.values
                .filterIsInstance<SlotGroup.Available>()
                .flatMap { it.slots }
            else -> null
        }
        // The selected home delivery slot is an on-demand slot with a delivery time
        val hasQueuedSlot = queuedSlots?.any { it.slotId == slotId && it is Slot.OnDemand && it.onDemandProperties is TimeValue.DeliveryTime } ?: false
        // Order matters: when GENERIC_DELIVERY_CARD is on, the slot check and the caller's
        // showConfirmation are both ignored.
        return when {
            // With that flag on, the dialog shows unless HIDE_SLOT_BOOKING_CONFIRMATION_MODAL is
            // also on.
            featureEnabledUseCase.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD) -> !featureEnabledUseCase.isEnabled(FeatureFlag.HIDE_SLOT_BOOKING_CONFIRMATION_MODAL)
            // Example: with the flag off, slot "a" on-demand with a delivery time, mode Carriers
            // and showConfirmation true, the result is false; in any other mode it falls through
            // to true.
            hasQueuedSlot && (carrierMode == CarrierMode.Methods || carrierMode == CarrierMode.Carriers) -> false
            else -> showConfirmation
        }
    }
}
