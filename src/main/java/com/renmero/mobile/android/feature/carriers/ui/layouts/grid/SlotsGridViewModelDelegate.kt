package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.slot.domain.DisplayVariant
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.mapper.StandardSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.model.StandardSlotsUI
import java.time.LocalDate
import javax.inject.Inject

/**
 * Pages the standard slots of the grid layout: holds the slots, the first day shown and the first
 * and last slot days, and lays out one page (config.numberOfDeliverySlotDays days) at a time.
 */
class SlotsGridViewModelDelegate @Inject constructor(
    private val standardSlotsPresentationMapper: StandardSlotsPresentationMapper,
    config: Config,
) {
    private val maxSlotDaysAhead = config.numberOfDeliverySlotDays()!!.toLong()

    private var standardSlots: List<PricedSlot.Standard> = emptyList()
    private var footerMessage: String? = null
    private var startDate: LocalDate = LocalDate.now()
    private var earliestDate: LocalDate = LocalDate.now()
    private var latestDate: LocalDate = LocalDate.now()

    /** Previous arrow enabled to next arrow enabled; both off while no slots are held. */
    val arrowsEnabled: Pair<Boolean, Boolean>
        get() = when {
            standardSlots.isEmpty() -> false to false
            else -> startDate.isAfter(earliestDate) to startDate.plusDays(maxSlotDaysAhead - 1).isBefore(latestDate)
        }

    /** Starts on the first day with an unreserved slot, else on the first slot's day. */
    fun setStandardSlots(slots: List<PricedSlot.Standard>, footerMessage: String?) {
        standardSlots = slots
        this.footerMessage = footerMessage
        earliestDate = slots.first().timeWindow.startTime.toLocalDate()
        latestDate = slots.last().timeWindow.startTime.toLocalDate()
        startDate = slots.sortedBy { it.timeWindow.startTime }
            .firstOrNull { it.isUnreserved }?.timeWindow?.startTime?.toLocalDate()
            ?: earliestDate
    }

    fun setDate(date: org.joda.time.LocalDate) {
        startDate = LocalDate.of(date.year, date.monthOfYear, date.dayOfMonth)
    }

    fun goToNextWeek() {
        startDate = startDate.plusDays(maxSlotDaysAhead).let { if (it.isAfter(latestDate)) latestDate else it }
    }

    fun goToPreviousWeek() {
        startDate = startDate.minusDays(maxSlotDaysAhead).let { if (it.isBefore(earliestDate)) earliestDate else it }
    }

    /** A null saver flag means the grid has no saver switcher. */
    fun loadStandardSlots(displayVariant: DisplayVariant, isSaverSlotSelected: Boolean?): StandardSlotsUI =
        standardSlotsPresentationMapper.map(
            slotsToDisplay = standardSlots,
            slotsMessage = footerMessage,
            dateFrom = startDate,
            latestDate = latestDate,
            displayVariant = displayVariant,
            showGridSlotsSwitcher = isSaverSlotSelected != null,
        )
}
