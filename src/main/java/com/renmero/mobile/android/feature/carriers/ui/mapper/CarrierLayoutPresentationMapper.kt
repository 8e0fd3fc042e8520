/*
 * Turns a location and its availability slots into the slot-booking layout for one carrier,
 * choosing the layout variant from the carrier's booking type. Slots are first narrowed to those
 * whose carrierId matches the carrier, and only that filtered list reaches each variant.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import javax.inject.Inject

import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotCallbacks
import com.renmero.mobile.android.feature.carriers.ui.SlotBookingLayoutData
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots
import com.renmero.mobile.android.lib.slot.domain.model.CarrierInfo
import com.renmero.mobile.android.lib.slot.domain.model.SlotBookingType

internal class CarrierLayoutPresentationMapper @Inject constructor() {

    fun buildLayout(
        slots: Pair<DeliveryLocation, AvailabilitySlots>,
        carrierInfo: CarrierInfo,
        callbacks: CarrierBookSlotCallbacks,
    ): SlotBookingLayoutData {

        val (location, availabilitySlots) = slots
        // Filtering happens before the branch so every variant sees only this carrier's slots;
        // with no match the list is simply empty.
        val slotUnderCarrier = availabilitySlots.slots.filter { it.carrierId == carrierInfo.carrierId }

        return when (carrierInfo.slotBookingType) {
            SlotBookingType.Simple -> SlotBookingLayoutData.Simple(
                location = location,
                slots = slotUnderCarrier,
                onSlotSelected = callbacks::onAddressChangeClicked,
            )

            // Only the grid variant also carries the on-demand, multi-day, footer and
            // checkout-group data from the availability result.
            SlotBookingType.Grid -> SlotBookingLayoutData.Grid(
                location = location,
                slots = slotUnderCarrier,
                onDemandSlots = availabilitySlots.onDemandSlots,
                multiDaySlots = availabilitySlots.multiDaySlots,
                onSlotSelected = callbacks::onAddressChangeClicked,
                footerMessage = availabilitySlots.footerMessage,
                checkoutGroupsChanged = availabilitySlots.checkoutGroupsChanged,
            )

            // The map variant takes a single slot; first() throws NoSuchElementException when no
            // slot belongs to this carrier.
            SlotBookingType.GeoWidget -> SlotBookingLayoutData.Map(
                location = location,
                slot = slotUnderCarrier.first(),
            )
        }
    }
}
