/*
 * Turns a slot schema response into SlotsSchemaData, choosing a carrier-keyed or a delivery-method
 * selection state from the display mode. mapSlot delegates to mapSlots, which dispatches on the
 * mode. Carrier mode keeps SIMPLE and GRID carriers and pairs each one's CarrierInfo with a layout
 * from SlotBookingMapper. Delivery-method mode reads only the first carrier and builds a grid
 * layout. The standard-slot mappers drop slots that have no window or that have on-demand
 * properties, then convert the rest through SlotMapper2 and discard null results.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.SlotDisplayType
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.feature.slot.data.dto.CarrierDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotDtoUtils
import com.renmero.mobile.android.feature.slot.data.dto.SlotsSchemaResponse
import com.renmero.mobile.android.feature.slot.domain.model.SelectionState
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout
import com.renmero.mobile.android.feature.slot.domain.model.SlotsSchemaData
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import java.time.LocalDate
import org.joda.money.Money
import java.util.UUID

internal class SlotMapper(
    private val mapper: SlotBookingMapper,
    private val standardMapper: SlotMapper2,
) {
    /**
     * expenseId is stored as slotListingId, and the availability flag comes from the second
     * element of the pair that mapSlots returns.
     */
    fun mapSlot(
        dto: SlotsSchemaResponse,
        expenseId: UUID,
        displayMode: SlotDisplayMode,
    ): SlotsSchemaData {
        val (state, hasAvailableSlot) = mapSlots(
            carriers = dto.carriers,
            displayMode = displayMode,
        )

        return SlotsSchemaData(
            slotListingId = expenseId,
            minimumOrderValue = dto.minimumOrderValue,
            checkoutGroupsChanged = dto.checkoutGroupsChanged,
            footerMessage = dto.footerMessage,
            data = state,
            hasAnyAvailableSlots = hasAvailableSlot,
        )
    }

    /**
     * Every date key is kept, even one whose set ends up empty after filtering; toSet removes
     * equal slots.
     */
    fun mapStandardSlots(map: Map<LocalDate, Set<SlotDto>>): Map<LocalDate, Set<Slot.Standard>> =
        map.mapValues {
            it.value.asSequence()
                .filter { slot -> slot.isSelectable }
                .mapNotNull(standardMapper::toStandardSlot)
                .toSet()
        }

    /**
     * Uses the same rule as isSelectable, but through the private duplicate property.
     */
    fun mapSlotSet(list: Set<SlotDto>): Set<Slot.Standard> =
        list.asSequence()
            .filter { slot -> slot.isSelectableSlot }
            .mapNotNull(standardMapper::toStandardSlot)
            .toSet()

    private fun mapSlots(
        carriers: List<CarrierDto>,
        displayMode: SlotDisplayMode,
    ): Pair<SelectionState, Boolean> = when (displayMode) {
        SlotDisplayMode.CARRIER -> mapCarrierSlots(carriers)
        // Needs at least one carrier, because first throws on an empty list; any further carriers
        // are ignored in this mode.
        SlotDisplayMode.DELIVERY_METHOD -> mapDeliveryMethod(carriers.first())
    }

    @Suppress("UNCHECKED_CAST")
    private fun mapCarrierSlots(carriers: List<CarrierDto>): Pair<SelectionState.Carrier, Boolean> {
        val filteredCarrierSlots = SlotDtoUtils.filterByTypes(
            carriers,
            SlotDisplayType.SIMPLE,
            SlotDisplayType.GRID,
        )

        // If two carriers map to equal CarrierInfo keys, associate keeps the last pair.
        val carrierToBookingWindows: Map<CarrierInfo, SlotLayout> = filteredCarrierSlots.associate { carrierDto ->
            mapCarrier(carrierDto) to mapper.mapSlotBooking(carrierDto)
        }

        // Here availability means only that at least one carrier passed the type filter, not that
        // any of its slots is open. The cast is unchecked, so a mismatched map type fails only
        // when an entry is read.
        return SelectionState.Carrier(
            carriers = carrierToBookingWindows,
            priceRange = SlotDtoUtils.toKeyedPairMap(filteredCarrierSlots) as Map<String, Pair<Money, Money>>,
        ) to filteredCarrierSlots.isNotEmpty()
    }

    private fun mapDeliveryMethod(carrier: CarrierDto): Pair<SelectionState.DeliveryMethod, Boolean> {
        val carrierDetails: List<CarrierInfo> = carrier.carrierDetails.map(::mapCarrierDetails)

        val bookingWindows: SlotLayout.Grid = mapper.mapGridBooking(carrier)

        // Unlike carrier mode, availability here comes from the carrier's own slot check.
        val hasAvailableSlot = carrier.hasAnyAvailableSlot()

        return SelectionState.DeliveryMethod(
            carriers = carrierDetails,
            initialData = bookingWindows,
        ) to hasAvailableSlot
    }

    private fun mapCarrierDetails(carrierDetails: CarrierDetailsDto): CarrierInfo = CarrierInfo(
        carrierId = carrierDetails.carrierId,
        name = carrierDetails.name,
        description = carrierDetails.description,
        iconUrl = carrierDetails.iconUrl,
        darkIconUrl = carrierDetails.darkIconUrl,
        iconDescription = carrierDetails.iconDescription,
        slotBookingType = carrierDetails.slotBookingType,
        slotTimesDisplayType = carrierDetails.slotTimesDisplayType,
    )

    /**
     * Throws IllegalStateException when the carrier has no first detail, so carrier mode cannot
     * proceed without one.
     */
    private fun mapCarrier(carrier: CarrierDto): CarrierInfo =
        carrier
            .firstCarrierDetail
            ?.let(::mapCarrierDetails)
            ?: error("Carrier details must be present when displayConfiguration is set to CARRIER.")

    companion object {
        // A slot counts as selectable only if it has a window and no on-demand properties. For
        // example, a slot that has both a window and on-demand properties is excluded.
        val SlotDto.isSelectable: Boolean get() = slotWindow != null && onDemandProperties == null
        private val SlotDto.isSelectableSlot: Boolean get() = slotWindow != null && onDemandProperties == null
    }
}
