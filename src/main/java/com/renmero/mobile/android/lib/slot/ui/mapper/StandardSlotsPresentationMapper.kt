package com.renmero.mobile.android.lib.slot.ui.mapper

import com.renmero.mobile.android.lib.slot.domain.DisplayVariant
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.StandardSlotsUI
import java.time.LocalDate

/** Lays out the standard slots from dateFrom (up to latestDate) as the slot grid of the screen. */
interface StandardSlotsPresentationMapper {

    fun map(
        slotsToDisplay: List<PricedSlot.Standard>,
        slotsMessage: String?,
        dateFrom: LocalDate,
        latestDate: LocalDate,
        displayVariant: DisplayVariant,
        showGridSlotsSwitcher: Boolean,
    ): StandardSlotsUI
}
