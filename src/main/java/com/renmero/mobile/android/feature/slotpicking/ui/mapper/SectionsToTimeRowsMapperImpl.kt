package com.renmero.mobile.android.feature.slotpicking.ui.mapper

import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.feature.carriers.domain.usecase.TimeOfDay
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeOfDayLabelMapper
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.SlotDayGrid
import com.renmero.mobile.android.lib.slot.ui.model.SlotHeaderRow
import com.renmero.mobile.android.lib.slot.ui.model.SlotTimeRow
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Lays out the sections of the slot grid over [days]: each section's heading (its time of day) with a column a day
 * (today, tomorrow or the short date), then a row a time window, earliest first, with a cell a day. A day without a
 * slot in that window gets a cell with no reference and no price, so the cells stay under their days. A cell's text
 * is the window's times; it is spoken with its day.
 */
class SectionsToTimeRowsMapperImpl(
    private val labelMapper: TimeOfDayLabelMapper,
    private val dateTimeFormatter: DateTimeFormatter2,
) {

    fun map(sections: Map<TimeOfDay, List<PricedSlot.Standard>>, days: List<LocalDate>): List<SlotDayGrid.Section> {
        val zone = sections.values.firstOrNull()?.firstOrNull()?.timeWindow?.startTime?.zone ?: return emptyList()
        val columns = days.map {
            dateTimeFormatter.format(
                it.atStartOfDay(zone),
                DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
                DateTimeFormatter2.TimeMode.RELATIVE,
                DateTimeFormatter2.RelativeOption.DELIVERY,
            )
        }
        return sections.map { (timeOfDay, slots) ->
            SlotDayGrid.Section(SlotHeaderRow(labelMapper.labelFor(timeOfDay), columns), timeRows(slots, days, zone))
        }
    }

    private fun timeRows(slots: List<PricedSlot.Standard>, days: List<LocalDate>, zone: ZoneId): List<SlotTimeRow> =
        slots.groupBy { it.timeWindow.startTime.toLocalTime() to it.timeWindow.endTime.toLocalTime() }
            .entries
            .sortedWith(compareBy({ it.key.first }, { it.key.second }))
            .map { (times, rowSlots) ->
                val (start, end) = times
                val cells = days.map { day ->
                    val slot = rowSlots.firstOrNull { it.timeWindow.startTime.toLocalDate() == day }
                        ?: PricedSlot.Standard(
                            SlotReference.EMPTY,
                            null,
                            TimeWindow(ZonedDateTime.of(day, start, zone), ZonedDateTime.of(day, end, zone)),
                        )
                    slot to label(slot)
                }
                SlotTimeRow(
                    org.joda.time.LocalTime(start.hour, start.minute),
                    org.joda.time.LocalTime(end.hour, end.minute),
                    cells,
                )
            }

    private fun label(slot: PricedSlot.Standard): AlternatePronunciationString {
        val window = slot.timeWindow
        val written = dateTimeFormatter.formatTimeRange(window.startTime.toLocalTime(), window.endTime.toLocalTime()).toString()
        val spoken = dateTimeFormatter.formatRange(window.startTime, window.endTime)
        return AlternatePronunciationString(written, (spoken as? AlternatePronunciationString)?.pronounced ?: spoken)
    }
}
