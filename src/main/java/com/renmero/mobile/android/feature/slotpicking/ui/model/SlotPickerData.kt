package com.renmero.mobile.android.feature.slotpicking.ui.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import java.time.LocalDate

/**
 * What the slot picker's grid shows: the days of the page on screen, each with its slots, whether the grid could
 * be loaded, and where paging can go. [maxSlots] is the most slots a day of the grid has (the width of a day's row).
 */
data class SlotPickerData(
    val address: DeliveryAddress,
    val shippingGroupId: String?,
    val days: List<SlotPickerDay> = emptyList(),
    val maxSlots: Int = 0,
    val previousEnabled: Boolean = false,
    val nextEnabled: Boolean = false,
    val isError: Boolean = false,
    val infoSlot: SlotReference? = null,
)

/** A day of the grid and its slots, earliest first. */
data class SlotPickerDay(val date: LocalDate, val slots: List<SlotPickerSlot>)

/**
 * A slot of the grid as the grid lists it: its time and price; [isBooked] when it is the slot booked now. A slot
 * without a place left has no reference ([PricedSlot.isUnreserved] is false) and can't be picked.
 */
data class SlotPickerSlot(val slot: PricedSlot.Standard, val isBooked: Boolean)
