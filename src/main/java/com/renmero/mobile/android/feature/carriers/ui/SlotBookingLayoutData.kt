package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.slot.domain.model.DaySlots
import com.renmero.mobile.android.lib.slot.domain.model.Day24hSlots
import com.renmero.mobile.android.lib.slot.domain.model.MultiDaySlots

/**
 * The main layout of the book-slot screen: one of the slot layouts (by the carrier's booking type),
 * the collection address picker, or the empty state. onSlotSelected opens the address change for
 * the given delivery method.
 */
sealed class SlotBookingLayoutData {

    data class Simple(
        val location: DeliveryLocation,
        val slots: List<DaySlots>,
        val onSlotSelected: (DeliveryMethod) -> Unit,
    ) : SlotBookingLayoutData()

    data class Grid(
        val location: DeliveryLocation,
        val slots: List<DaySlots>,
        val onDemandSlots: List<Day24hSlots>,
        val multiDaySlots: List<MultiDaySlots>,
        val onSlotSelected: (DeliveryMethod) -> Unit,
        val footerMessage: String? = null,
        val checkoutGroupsChanged: Boolean? = null,
    ) : SlotBookingLayoutData()

    data class Map(
        val location: DeliveryLocation,
        val slot: DaySlots,
    ) : SlotBookingLayoutData()

    data class CollectionAddressSelect(
        val currentAddress: DeliveryLocation?,
        val locations: List<DeliveryLocation>,
        val mapPositionUpdate: MapPositionUpdate,
        val onSelectAddress: (DeliveryLocation) -> Unit,
    ) : SlotBookingLayoutData()

    data object EmptyState : SlotBookingLayoutData()
}
