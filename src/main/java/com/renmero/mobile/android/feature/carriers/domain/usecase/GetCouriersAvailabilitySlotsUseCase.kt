/*
 * Fetches availability slots through the injected slot use case, then returns a copy in which each
 * slot gets a carrier id and carrierDetails is set to the fixed carrier list from the companion
 * object. Standard slots take their id from their position in the list. Multi-day and on-demand
 * slots all go to carrier-id-0. Each id assigned here matches one entry of that list, so any slot
 * can be paired with its carrier's name, icon and booking type.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import javax.inject.Inject

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.lib.slot.domain.GetAvailabilitySlotsUseCase
import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots
import com.renmero.mobile.android.lib.slot.domain.model.CarrierInfo
import com.renmero.mobile.android.lib.slot.domain.model.SlotBookingType
import com.renmero.mobile.android.lib.slot.domain.model.SlotTimesDisplayType

class GetCouriersAvailabilitySlotsUseCase @Inject constructor(
    val getSlots: GetAvailabilitySlotsUseCase,
) {
    /**
     * All four arguments go unchanged to getSlots. In its result only the carrier ids and
     * carrierDetails are replaced; every other field is kept through copy.
     */
    suspend fun fetchCourierSlots(
        deliveryReference: DeliveryReference,
        deliveryMethod: DeliveryMethod,
        shippingGroup: String?,
        shouldExposeMultiDaySlots: Boolean,
    ): AvailabilitySlots = getSlots(deliveryReference, deliveryMethod, shippingGroup, shouldExposeMultiDaySlots).let {
        it.copy(
            // Standard slots are spread over the carriers by their position
            slots = it.slots.mapIndexed { i, slot ->
                slot.copy(
                    carrierId = when (i) {
                        // For four standard slots the ids come out as carrier-id-1, carrier-id-2,
                        // carrier-id-0, carrier-id-0, and an empty list stays empty.
                        0 -> "carrier-id-1"
                        1 -> "carrier-id-2"
                        else -> "carrier-id-0"
                    },
                )
            },
            multiDaySlots = it.multiDaySlots.map {
                    // Multi-day slots, like the on-demand slots below, ignore position and all get
                    // the same carrier.
                    slot ->
                slot.copy(
                    carrierId = "carrier-id-0",
                )
            },
            onDemandSlots = it.onDemandSlots.map {
                    slot ->
                slot.copy(
                    carrierId = "carrier-id-0",
                )
            },
            carrierDetails = carriers,
        )
    }

    companion object {
        /**
         * Three carriers share the Exact times display type, but each has its own booking type:
         * Grid, Simple and GeoWidget.
         */
        val carriers = listOf(
            CarrierInfo(
                carrierId = "carrier-id-0",
                name = "Sample Grocer",
                iconUrl = "https://logos.example/grocer.jpg",
                iconDescription = "",
                slotTimesDisplayType = SlotTimesDisplayType.Exact,
                slotBookingType = SlotBookingType.Grid,
            ),
            CarrierInfo(
                carrierId = "carrier-id-1",
                name = "InPost Kurier",
                iconUrl = "https://inpost.pl/sites/default/files/2021-02/logo_Kurier.png",
                iconDescription = "",
                slotTimesDisplayType = SlotTimesDisplayType.Exact,
                slotBookingType = SlotBookingType.Simple,
            ),
            CarrierInfo(
                carrierId = "carrier-id-2",
                name = "InPost Locker",
                iconUrl = "https://inpost.pl/sites/default/files/2022-09/InPost-Paczkomat-logo-kwadrat_0.png",
                iconDescription = "",
                slotTimesDisplayType = SlotTimesDisplayType.Exact,
                slotBookingType = SlotBookingType.GeoWidget,
            ),
        )
    }
}
