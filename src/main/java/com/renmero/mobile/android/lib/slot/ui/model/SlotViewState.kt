/*
 * Holds the immutable state of the slot screen: loading flags, an error message, the chosen
 * address, three slot groups and checkout flags. Defaults describe an idle, empty screen, and
 * changes are made by copying.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner

data class SlotViewState(
    val isFetchingSlotsPerAddress: Boolean = false,
    val isCollectingStandardSlotsPerDays: Boolean = false,
    val fetchingSlotError: String? = null,
    val selectedAddress: DeliveryAddress? = null,
    val standardSlots: StandardSlotsUI = StandardSlotsUI(),
    val onDemandSlots: OnDemandSlotsUI = OnDemandSlotsUI(),
    val multiDaySlots: MultiDaySlotsUI = MultiDaySlotsUI(),
    val bottomBanner: Banner? = null,
    val shippingGroup: String? = null,
    val otherCheckoutGroupsChanged: Boolean? = null,
    val draftBasketId: String? = null,
    val checkoutGroupsChanged: Boolean? = null,
    val isWholeScreenLoading: Boolean = false,
) {
    /**
     * True if the standard grid has any day or on-demand has any slot; multi-day slots are not
     * counted.
     */
    val hasSlots: Boolean
        get() = standardSlots.slotsGrid.days.isNotEmpty() || onDemandSlots.slots.isNotEmpty()
}
