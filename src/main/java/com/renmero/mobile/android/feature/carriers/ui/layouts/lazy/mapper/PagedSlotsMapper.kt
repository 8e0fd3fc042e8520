/*
 * Turns raw slots grouped by date into a grid of page, time column and day position, marks the
 * first available slot on page 0, and later patches that grid with updated slots. mapPagedSlots
 * builds the grid once and then runs the first-available pass. applyUpdatedSlots takes a built
 * grid plus the same day sections and only replaces cells whose date and time id appear in the
 * update, so the grid's shape stays fixed. Each cell list follows its section's column-day order,
 * so a list position is also a day index.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper

import com.renmero.mobile.android.feature.carriers.ui.mapper.ColumnDay
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.SlotItemUI
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.TimeSlotColumnItem
import java.time.LocalDate

/**
 * Maps raw [Slot] domain data into fully resolved [SlotItemUI] grid structures,
 * handling selection logic (first-available) and dynamic slot updates.
 */
internal class PagedSlotsMapper(
    private val slotMapper: DeliverySlotMapper
) {

    /**
     * Maps a collection of raw domain [Slot]s into paged [SlotItemUI]s including
     * metadata for time and day sections.
     */
    fun mapPagedSlots(
        daySections: Map<DaySection, List<ColumnDay>>,
        timeSlotColumns: List<TimeSlotColumnItem>,
        rawSlots: Map<LocalDate?, Set<Slot.Standard>>
    ): PagedSlotsResult {
        // Only the first slot for each time id on a date is kept, so a later duplicate never
        // reaches the grid.
        val slotsById = rawSlots.indexSlotsById()
        // Each page maps every time column to one entry per column day. An entry is null when that
        // date has no slot at that time id or the mapper returns null. Every cell starts with the
        // first-available flag off.
        val mappedPagedSlots = daySections.mapValues { (_, days) ->
            timeSlotColumns.associateWith { timeSlotColumnItem ->
                days.map { day ->
                    slotsById[day.day]?.get(timeSlotColumnItem.id)?.let { slot ->
                        slotMapper.mapSlot(
                            slot,
                            timeSlotColumnItem.id,
                            day.id,
                            timeSlotColumnItem.daySection,
                            false
                        )
                    }
                }
            }
        }

        return mappedPagedSlots.selectFirstAvailableSlot()
    }

    /**
     * Returns the keys of [daySections] whose column days include any of [availableDates].
     */
    fun getDatesMatchingIds(
        daySections: Map<DaySection, List<ColumnDay>>,
        availableDates: Set<LocalDate?>
    ): Set<DaySection> = daySections.filterValues { columnDays ->
        columnDays.isNotEmpty() && columnDays.any { it.day in availableDates }
    }.keys

    /**
     * Identifies the first available slot on the first page, scanning position by position.
     * Marks that slot as first available and returns the updated pages together with it.
     */
    private fun Map<DaySection, Map<TimeSlotColumnItem, List<SlotItemUI?>>>.selectFirstAvailableSlot():
        PagedSlotsResult {
        // Only the page under key 0 is scanned. Without that page, the pages come back untouched
        // and no slot is chosen.
        val slotsMap = (this[0] ?: return PagedSlotsResult(pagedSlots = this, firstAvailableSlot = null))
        // Every list on a page has one entry per column day, so the size of the last list gives
        // the day count.
        val maxColumnCount = slotsMap.values.lastOrNull()?.size ?: 0
        // The scan goes day by day, then through the time columns in map order, so the earliest
        // day wins. For example, if nothing is available at position 0 but the second time column
        // is available at position 1, the pair is (1, that slot).
        val firstAvailablePair = (0 until maxColumnCount).firstNotNullOfOrNull { position ->
            slotsMap.entries.firstNotNullOfOrNull { (timeSlotItem, slots) ->
                slots.getOrNull(position)?.takeIf { it.isAvailable }?.let { position to it }
            }
        }

        val updatedSlotsMap = firstAvailablePair?.let { (firstAvailablePosition, firstAvailable) ->
            slotsMap.mapValues { (_, slots) ->
                slots.mapIndexed { index, slot ->
                    if (index == firstAvailablePosition && slot == firstAvailable) {
                        slot?.copy(isFirstAvailable = true)
                    } else {
                        slot
                    }
                }
            }
        } ?: slotsMap

        // Page 0 is replaced by the marked copy. The returned slot is also a copy carrying the
        // flag, so it matches the grid cell.
        return PagedSlotsResult(
            pagedSlots = if (firstAvailablePair != null) this + (0 to updatedSlotsMap) else this,
            firstAvailableSlot = firstAvailablePair?.second?.copy(isFirstAvailable = true)
        )
    }

    /**
     * Updates the current slot grid with the given updated slot data.
     */
    fun Map<DaySection, Map<TimeSlotColumnItem, List<SlotItemUI?>>>.applyUpdatedSlots(
        updatedSlots: Map<LocalDate?, Set<Slot.Standard>>,
        daySections: Map<DaySection, List<ColumnDay>>
    ): Map<DaySection, Map<TimeSlotColumnItem, List<SlotItemUI?>>> {
        val indexedUpdatedSlots = updatedSlots.indexSlotsByDateAndTime()
        // An empty update returns the same grid instance without remapping anything.
        return if (indexedUpdatedSlots.isEmpty()) {
            this
        } else {
            applySlotUpdates(
                daySections = daySections,
                indexedUpdatedSlots = indexedUpdatedSlots
            )
        }
    }

    /**
     * Flattens the slots into a single index keyed by (date, time id).
     */
    private fun Map<LocalDate?, Set<Slot.Standard>>.indexSlotsByDateAndTime():
        Map<Pair<LocalDate?, TimeSlotId>, Slot.Standard> =
        buildMap<Pair<LocalDate?, TimeSlotId>, Slot.Standard>(values.sumOf { it.size }) {
            // When two slots share a date and time id, the later put wins, unlike indexSlotsById,
            // which keeps the first.
            this@indexSlotsByDateAndTime.flatMap { (date, slots) ->
                slots.map { slot -> (date to slot.timeId) to slot }
            }.forEach { (key, slot) -> put(key, slot) }
        }

    /**
     * Indexes each date's slots by time id, keeping the first slot seen for each time id.
     */
    private fun Map<LocalDate?, Set<Slot.Standard>>.indexSlotsById():
        Map<LocalDate?, Map<TimeSlotId, Slot.Standard>> = mapValues { (_, slots) ->
            buildMap<TimeSlotId, Slot.Standard>(slots.size) {
                slots.forEach { slot ->
                    if (!containsKey(slot.timeId)) {
                        put(slot.timeId, slot)
                    }
                }
            }
        }

    private fun Map<DaySection, Map<TimeSlotColumnItem, List<SlotItemUI?>>>.applySlotUpdates(
        daySections: Map<DaySection, List<ColumnDay>>,
        indexedUpdatedSlots: Map<Pair<LocalDate?, TimeSlotId>, Slot.Standard>
    ) = mapValues { (daySection, slots) ->
        val columnDays = daySections[daySection] ?: return@mapValues slots
        slots.mapValues { (timeSlotColumnItem, slotUiList) ->
            slotUiList.mapIndexed { index, slotUi ->
                val columnDay = columnDays.getOrNull(index) ?: return@mapIndexed slotUi
                val updatedSlot = indexedUpdatedSlots[columnDay.day to timeSlotColumnItem.id]
                if (updatedSlot != null) {
                    // The cell's first-available flag is passed on, so an update does not clear
                    // the selection. A null mapping keeps the old cell, while an empty cell can be
                    // filled.
                    slotMapper.mapSlot(
                        updatedSlot,
                        timeSlotColumnItem.id,
                        columnDay.id,
                        timeSlotColumnItem.daySection,
                        slotUi?.isFirstAvailable == true
                    ) ?: slotUi
                } else {
                    slotUi
                }
            }
        }
    }
}
