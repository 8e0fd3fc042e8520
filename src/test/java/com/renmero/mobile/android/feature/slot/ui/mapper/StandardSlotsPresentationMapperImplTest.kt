/*
 * Checks that the standard slot mapper turns priced slots into a page grid. The mapper is built
 * from the real section and row mappers, with 12:00 and 17:00 as the section bounds, under
 * Robolectric so that labels come from the app's resources. Each test builds slots with `slot`, as
 * day offsets from `day1`, and passes them to `map` with a first and last day. It then reads
 * sections, rows and cells from `slotsGrid`, plus the page-wide flags for the time zone alert and
 * the grid switcher.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper

import android.app.Application
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeOfDayLabelMapper
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SectionsToTimeRowsMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotsToSectionsMapperImpl
import com.renmero.mobile.android.lib.slot.domain.SlotStrategy
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The standard grid of a page: three days from the first day shown, sections by time of day (12:00 and 17:00 part
 * them), a row a time window with a cell a day, an empty cell where a day has no slot in the window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardSlotsPresentationMapperImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val time = SystemTimeProvider(app)
    /**
     * The leading 3 matches the three day columns that the first test expects in each section. The
     * second test's page spans one day and expects one column.
     */
    private val mapper = StandardSlotsPresentationMapperImpl(
        3,
        SlotsToSectionsMapperImpl(org.joda.time.LocalTime(12, 0), org.joda.time.LocalTime(17, 0)),
        SectionsToTimeRowsMapperImpl(
            TimeOfDayLabelMapper(app.resources),
            DateTimeFormatter2({ Locale.UK }, DateAndTimePresentationFormatResources(app.resources, time), time, object : AlternatePronunciationString.Factory {
                // Builds each `AlternatePronunciationString` directly from its written and
                // pronounced text, so the first test can compare the two forms of a cell label.
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            }),
        ),
        time,
    )
    /**
     * Anchor for every slot's day offset and the first day passed to `map`.
     */
    private val day1 = LocalDate.of(2026, 3, 2)

    /**
     * A standard slot on `day1` plus `day` days, starting at `hour`:00 in `zone` and lasting two
     * hours, at a fixed price. For example, `slot("c", 1, 9)` runs from 09:00 to 11:00 on the day
     * after `day1`.
     */
    private fun slot(id: String, day: Int, hour: Int, zone: ZoneId = ZoneId.systemDefault()) = PricedSlot.Standard(
        SlotReference(id),
        Money.of(CurrencyUnit.GBP, 2.0),
        day1.plusDays(day.toLong()).atTime(hour, 0).atZone(zone).let { TimeWindow(it, it.plusHours(2)) },
    )

    @Test
    fun aPageHasItsDaysSectionsByTimeOfDayAndARowATimeWindow() {
        // Slots a and c fall in the morning on days 0 and 1, b at 13:00 in the afternoon on day 0,
        // and d at 18:00 in the evening on day 2. Slot e, on day 3, lies past the three columns
        // and appears in no cell.
        val slots = listOf(slot("a", 0, 9), slot("b", 0, 13), slot("c", 1, 9), slot("d", 2, 18), slot("e", 3, 9))

        val ui = mapper.map(slots, "footer", day1, day1.plusDays(3), SlotStrategy.Standard, showGridSlotsSwitcher = true)

        val sections = ui.slotsGrid.days
        assertEquals(
            listOf(ResourceIds.time_of_day_morning, ResourceIds.time_of_day_afternoon, ResourceIds.time_of_day_evening).map(app::getString),
            sections.map { it.header.title },
        )
        assertTrue(sections.all { it.header.columns.size == 3 })
        val cells = sections.map { section -> section.rows.map { row -> row.cells.map { it.first.slotReference.value } } }
        // Each section has a single row because its slots share one start hour. Days without a
        // slot in that window give a cell whose reference value is empty, so the morning row reads
        // a, c, "".
        assertEquals(listOf(listOf(listOf("a", "c", "")), listOf(listOf("b", "", "")), listOf(listOf("", "", "d"))), cells)
        // The first morning cell is slot a on `day1`. Its label's pronounced form must contain the
        // written text.
        val (slot, label) = sections[0].rows[0].cells[0]
        assertEquals(slot.timeWindow.startTime.toLocalDate(), day1)
        assertTrue(label.pronounced.toString().contains(label.toString()))
        assertEquals("footer", ui.slotsGrid.footerText)
        // `day1`, with a and b, is the only shown day that holds two slots, which matches the
        // expected 2.
        assertEquals(2, ui.maxSlots)
        assertNotNull(ui.gridContentSwitcherUI)
        // Every slot here uses the system default zone, so no alert is expected.
        assertFalse(ui.showTimeZoneAlert)
    }

    @Test
    fun slotsAtAnotherOffsetThanTheDevicesShowTheTimeZoneAlertAndNoSwitcherUnlessAsked() {
        // An offset one hour ahead of the device's current offset, so the slot's times are not at
        // the device's offset.
        val otherZone = ZoneOffset.ofTotalSeconds(time.nowIn(ZoneId.systemDefault()).offset.totalSeconds + 3600)

        // A single slot, no footer, a page whose first and last day are both `day1`, and the
        // switcher turned off.
        val ui = mapper.map(listOf(slot("a", 0, 9, otherZone)), null, day1, day1, SlotStrategy.Standard, showGridSlotsSwitcher = false)

        assertTrue(ui.showTimeZoneAlert)
        assertNull(ui.gridContentSwitcherUI)
        // With one morning slot there is exactly one section, and its one-day page gives one
        // column.
        assertEquals(1, ui.slotsGrid.days.single().header.columns.size)
    }
}
