/*
 * Builds fixed sample data for a slot day grid: a morning and an afternoon section, each made of a
 * header row and three one-hour time rows of three cells. Each cell pairs a PricedSlot.Standard
 * with an AlternatePronunciationString. The cell in column i (from 0) of every row is dated 1
 * January 2024 plus i days, and its TimeWindow uses the same hours as the row's Joda LocalTime
 * bounds. getSections returns both sections in order, morning first.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.SlotDayGrid
import com.renmero.mobile.android.lib.slot.ui.model.SlotHeaderRow
import com.renmero.mobile.android.lib.slot.ui.model.SlotTimeRow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.joda.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Every priced cell below is Money.of(currency, 100.00), so changing this one value changes the
 * currency of all sample prices at once.
 */
private val currency = CurrencyUnit.EUR

/** TimeWindow takes java.time; the mock times are local wall-clock times, as Joda's DateTime(y, m, d, h, min) built them. */
private fun DateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int): ZonedDateTime =
    ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneId.systemDefault())

/**
 * Rows run 08:00–09:00, 09:00–10:00 and 10:00–11:00. For example, the middle cell of row2 is dated
 * 2 January, 09:00 to 10:00, in the system default zone set by DateTime.
 */
val morningSection: SlotDayGrid.Section = run {
    // The first two cells carry references "1" and "2" at 100 EUR. The third cell pairs
    // SlotReference.EMPTY with a null price, so the sample holds a cell with no price and no
    // numbered reference.
    val row1 = SlotTimeRow(
        LocalTime(8, 0), LocalTime(9, 0), listOf(
            PricedSlot.Standard(
                SlotReference("1"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 1, 8, 0),
                    endTime = DateTime(2024, 1, 1, 9, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("2"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 2, 8, 0),
                    endTime = DateTime(2024, 1, 2, 9, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference.EMPTY,
                null,
                TimeWindow(
                    startTime = DateTime(2024, 1, 3, 8, 0),
                    endTime = DateTime(2024, 1, 3, 9, 0)
                ),
            ) to AlternatePronunciationString("", "")
        )
    )
    // References follow cell position in the grid, 4 to 6 here. The middle cell instead takes
    // SlotReference.EMPTY and a null price, so the morning section's empty cells fall in different
    // columns in row1 and row2.
    val row2 = SlotTimeRow(
        LocalTime(9, 0), LocalTime(10, 0), listOf(
            PricedSlot.Standard(
                SlotReference("4"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 1, 9, 0),
                    endTime = DateTime(2024, 1, 1, 10, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference.EMPTY,
                null,
                TimeWindow(
                    startTime = DateTime(2024, 1, 2, 9, 0),
                    endTime = DateTime(2024, 1, 2, 10, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("6"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 3, 9, 0),
                    endTime = DateTime(2024, 1, 3, 10, 0)
                ),
            ) to AlternatePronunciationString("", "")
        )
    )
    // Every cell in this row is priced, with references "7", "8" and "9".
    val row3 = SlotTimeRow(
        LocalTime(10, 0), LocalTime(11, 0), listOf(
            PricedSlot.Standard(
                SlotReference("7"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 1, 10, 0),
                    endTime = DateTime(2024, 1, 1, 11, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("8"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 2, 10, 0),
                    endTime = DateTime(2024, 1, 2, 11, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("9"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 3, 10, 0),
                    endTime = DateTime(2024, 1, 3, 11, 0)
                ),
            ) to AlternatePronunciationString("", "")
        )
    )
    // The header's column labels are fixed strings and are not computed from the cell dates. The
    // three labels line up by position with the three cells of each row, and the rows are passed
    // in list order.
    SlotDayGrid.Section(
        SlotHeaderRow(
            title = "Morning",
            columns = listOf("Today", "Tommorow", "Sun 28 Jan"),
        ), listOf(row1, row2, row3)
    )
}

/**
 * Follows the same shape as morningSection, but every cell has a numbered reference and a price.
 * There is no explicit type here: run yields its last expression, so the type is inferred as
 * SlotDayGrid.Section.
 */
val afternoonSection = run {
    // Covers 12:00–13:00 on 1 to 3 January, with references "10" to "12".
    val row1 = SlotTimeRow(
        LocalTime(12, 0), LocalTime(13, 0), listOf(
            PricedSlot.Standard(
                SlotReference("10"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 1, 12, 0),
                    endTime = DateTime(2024, 1, 1, 13, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("11"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 2, 12, 0),
                    endTime = DateTime(2024, 1, 2, 13, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("12"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 3, 12, 0),
                    endTime = DateTime(2024, 1, 3, 13, 0)
                ),
            ) to AlternatePronunciationString("", "")
        )
    )
    // Covers 13:00–14:00, with references "13" to "15".
    val row2 = SlotTimeRow(
        LocalTime(13, 0), LocalTime(14, 0), listOf(
            PricedSlot.Standard(
                SlotReference("13"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 1, 13, 0),
                    endTime = DateTime(2024, 1, 1, 14, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("14"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 2, 13, 0),
                    endTime = DateTime(2024, 1, 2, 14, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("15"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 3, 13, 0),
                    endTime = DateTime(2024, 1, 3, 14, 0)
                ),
            ) to AlternatePronunciationString("", "")
        )
    )
    // Starts at 15:00 rather than at row2's 14:00 end, so no row covers 14:00–15:00. Its
    // references reuse the strings "7", "8" and "9" from the morning section's row3, but on
    // different hours.
    val row3 = SlotTimeRow(
        LocalTime(15, 0), LocalTime(16, 0), listOf(
            PricedSlot.Standard(
                SlotReference("7"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 1, 15, 0),
                    endTime = DateTime(2024, 1, 1, 16, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("8"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 2, 15, 0),
                    endTime = DateTime(2024, 1, 2, 16, 0)
                ),
            ) to AlternatePronunciationString("", ""),
            PricedSlot.Standard(
                SlotReference("9"),
                Money.of(currency, 100.00),
                TimeWindow(
                    startTime = DateTime(2024, 1, 3, 15, 0),
                    endTime = DateTime(2024, 1, 3, 16, 0)
                ),
            ) to AlternatePronunciationString("", "")
        )
    )
    // Uses the same three column labels as the morning header, so both sections share one column
    // layout.
    SlotDayGrid.Section(
        SlotHeaderRow(
            title = "Afternoon",
            columns = listOf("Today", "Tommorow", "Sun 28 Jan"),
        ), listOf(row1, row2, row3)
    )
}

/**
 * Returns a new list on each call, holding the same two section instances each time, because both
 * are top-level vals built only once.
 */
fun getSections() = listOf(
    morningSection,
    afternoonSection
)
