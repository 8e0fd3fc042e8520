/*
 * Builds the grid slot-booking layout for method mode, passing the location and every availability
 * slot through without carrier filtering, together with the on-demand, multi-day, footer and
 * checkout-group data.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import javax.inject.Inject

import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotCallbacks
import com.renmero.mobile.android.feature.carriers.ui.SlotBookingLayoutData
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots

internal class MethodLayoutPresentationMapper @Inject constructor() {

    fun buildLayout(
        slots: Pair<DeliveryLocation, AvailabilitySlots>,
        callbacks: CarrierBookSlotCallbacks,
    ): SlotBookingLayoutData {
        val (location, availabilitySlots) = slots

        // There is no booking-type branch here; the grid is the only result, and slot selection is
        // bound to the callbacks' address-change handler.
        return SlotBookingLayoutData.Grid(
            location = location,
            slots = availabilitySlots.slots,
            onDemandSlots = availabilitySlots.onDemandSlots,
            multiDaySlots = availabilitySlots.multiDaySlots,
            onSlotSelected = callbacks::onAddressChangeClicked,
            footerMessage = availabilitySlots.footerMessage,
            checkoutGroupsChanged = availabilitySlots.checkoutGroupsChanged,
        )
    }
}
