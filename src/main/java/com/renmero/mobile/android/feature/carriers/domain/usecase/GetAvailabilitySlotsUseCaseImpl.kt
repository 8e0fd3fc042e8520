package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.feature.slot.data.SlotApi3
import com.renmero.mobile.android.lib.slot.domain.GetAvailabilitySlotsUseCase
import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import java.util.UUID
import javax.inject.Inject

/**
 * The slots at a delivery destination from its slot grid (SlotApi3, by delivery method, as the slot booking calendar
 * reads it): every grid slot with a time window is a standard slot, in time order, with the listing's footer message
 * and checkout-groups flag. The grid holds no multi-day or on-demand slots; a failed load offers no slot.
 */
internal class GetAvailabilitySlotsUseCaseImpl @Inject constructor(
    private val slotApi: SlotApi3,
) : GetAvailabilitySlotsUseCase {

    override suspend fun invoke(
        deliveryReference: DeliveryReference,
        deliveryMethod: DeliveryMethod,
        shippingGroup: String?,
        shouldExposeMultiDaySlots: Boolean,
    ): AvailabilitySlots {
        val response = slotApi.getSlots(
            analyticsSourceId = UUID.randomUUID(),
            deliveryReference = deliveryReference.value,
            shippingGroup = shippingGroup.orEmpty(),
            numberOfDays = null,
            displayConfiguration = SlotDisplayMode.DELIVERY_METHOD.name,
        )
        val schema = (response as? Result.Success)?.data ?: return AvailabilitySlots(emptyList(), emptyList(), emptyList())
        val slots = schema.carriers.flatMap { it.gridSlots }.flatMap { it.slots }.mapNotNull { slot ->
            slot.slotWindow?.let { window ->
                PricedSlot.Standard(SlotReference(slot.slotId), slot.deliveryPrice, TimeWindow(window.startTime, window.endTime), carrierId = slot.carrierId)
            }
        }
        return AvailabilitySlots(
            slots = slots.sortedBy { it.timeWindow.startTime },
            multiDaySlots = emptyList(),
            onDemandSlots = emptyList(),
            footerMessage = schema.footerMessage,
            checkoutGroupsChanged = schema.checkoutGroupsChanged,
        )
    }
}
