package com.renmero.mobile.android.feature.slot.ui.mapper

import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SectionsToTimeRowsMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotsToSectionsMapperImpl
import com.renmero.mobile.android.lib.slot.domain.DisplayVariant
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.mapper.StandardSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.model.GridContentSwitcherUI
import com.renmero.mobile.android.lib.slot.ui.model.SlotDayGrid
import com.renmero.mobile.android.lib.slot.ui.model.StandardSlotsUI
import java.time.LocalDate

/**
 * The standard slot grid of one page: [numberOfDays] days from dateFrom, not beyond latestDate, its slots in
 * sections by time of day, a row a time window and a cell a day, with the slots message as its footer.
 * [StandardSlotsUI.maxSlots] is the most slots a day of all the slots has; the time zone alert shows when a slot's
 * zone is at another offset than the device's now.
 */
class StandardSlotsPresentationMapperImpl(
    private val numberOfDays: Int,
    private val slotsToSectionsMapper: SlotsToSectionsMapperImpl,
    private val sectionsToTimeRowsMapper: SectionsToTimeRowsMapperImpl,
    private val timeProvider: TimeProvider,
) : StandardSlotsPresentationMapper {

    override fun map(
        slotsToDisplay: List<PricedSlot.Standard>,
        slotsMessage: String?,
        dateFrom: LocalDate,
        latestDate: LocalDate,
        displayVariant: DisplayVariant,
        showGridSlotsSwitcher: Boolean,
    ): StandardSlotsUI {
        val lastDay = dateFrom.plusDays(numberOfDays.coerceAtLeast(1) - 1L).coerceAtMost(latestDate)
        val days = generateSequence(dateFrom) { it.plusDays(1) }.takeWhile { !it.isAfter(lastDay) }.toList()
        val shown = slotsToDisplay.filter { it.day() in days }
        return StandardSlotsUI(
            slotsGrid = SlotDayGrid(sectionsToTimeRowsMapper.map(slotsToSectionsMapper.map(shown), days), slotsMessage),
            maxSlots = slotsToDisplay.groupingBy { it.day() }.eachCount().values.maxOrNull() ?: 0,
            showTimeZoneAlert = shown.any { isInOtherZone(it) },
            gridContentSwitcherUI = if (showGridSlotsSwitcher) GridContentSwitcherUI(isSaverSlotSelected = false) else null,
        )
    }

    private fun PricedSlot.Standard.day(): LocalDate = timeWindow.startTime.toLocalDate()

    private fun isInOtherZone(slot: PricedSlot.Standard): Boolean =
        timeProvider.nowIn(slot.timeWindow.startTime.zone).offset != timeProvider.nowIn(timeProvider.systemZone()).offset
}
