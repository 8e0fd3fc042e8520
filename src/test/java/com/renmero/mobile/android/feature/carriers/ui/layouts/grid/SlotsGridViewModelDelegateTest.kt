/*
 * Checks how SlotsGridViewModelDelegate pages the standard slots grid. A real presentation mapper
 * chain turns the slots into a grid of days, rows and cells, and each assertion reads the date of
 * the first cell through loadedFrom. The delegate gets its slots through setStandardSlots before
 * loadStandardSlots, goToNextWeek, goToPreviousWeek or setDate are called. arrowsEnabled is read
 * after each move as a pair: its first value tracks going back and its second going forward.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import android.app.Application
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeOfDayLabelMapper
import com.renmero.mobile.android.feature.slot.ui.mapper.StandardSlotsPresentationMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SectionsToTimeRowsMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotsToSectionsMapperImpl
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.slot.domain.SlotStrategy
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SlotsGridViewModelDelegateTest {

    private val app = RuntimeEnvironment.getApplication()
    private val time = SystemTimeProvider(app)
    private val mapper = StandardSlotsPresentationMapperImpl(
        3,
        SlotsToSectionsMapperImpl(org.joda.time.LocalTime(12, 0), org.joda.time.LocalTime(17, 0)),
        SectionsToTimeRowsMapperImpl(
            TimeOfDayLabelMapper(app.resources),
            DateTimeFormatter2({ Locale.UK }, DateAndTimePresentationFormatResources(app.resources, time), time, object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            }),
        ),
        time,
    )
    /**
     * A dynamic proxy answers numberOfDeliverySlotDays with 3 and every other Config method with
     * null; that 3 fits the three-day steps the first test pages by.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Config::class.java)) { _, method, _ ->
        if (method.name == "numberOfDeliverySlotDays") 3 else null
    } as Config
    private val day1 = LocalDate.of(2026, 3, 2)

    /**
     * Builds a one-hour slot starting at 10:00 UTC, day days after day1. A reserved slot gets an
     * empty reference and no charge, which the first test uses to mark days the grid skips at its
     * start.
     */
    private fun slot(day: Int, reserved: Boolean = false) = PricedSlot.Standard(
        slotReference = SlotReference(if (reserved) "" else "slot-$day"),
        charge = if (reserved) null else Money.zero(CurrencyUnit.GBP),
        timeWindow = day1.plusDays(day.toLong()).atTime(10, 0).atZone(ZoneOffset.UTC).let { TimeWindow(it, it.plusHours(1)) },
    )

    /** The first day shown: the day of the grid's first cell. */
    private fun loadedFrom(delegate: SlotsGridViewModelDelegate): LocalDate? =
        delegate.loadStandardSlots(SlotStrategy.Standard, null).slotsGrid.days.firstOrNull()
            ?.rows?.firstOrNull()?.cells?.firstOrNull()?.first?.timeWindow?.startTime?.toLocalDate()

    @Test
    fun `starts on the first unreserved day and pages three days, clamped to the last day`() {
        val delegate = SlotsGridViewModelDelegate(mapper, config)
        // Seven days at offsets 0 to 6 from day1, with offsets 0 and 1 reserved.
        delegate.setStandardSlots((0..6).map { slot(it, reserved = it < 2) }, null)

        // The first page starts on offset 2, the first unreserved day, and both arrows are on
        // because days lie both before and after it.
        assertEquals(day1.plusDays(2), loadedFrom(delegate))
        assertEquals(true to true, delegate.arrowsEnabled)

        delegate.goToNextWeek()
        // Offset 2 plus three days gives 5. The next step would give 8, past the last day, so the
        // page clamps to offset 6 and the forward arrow turns off.
        assertEquals(day1.plusDays(5), loadedFrom(delegate))
        delegate.goToNextWeek()
        assertEquals(day1.plusDays(6), loadedFrom(delegate))
        assertEquals(true to false, delegate.arrowsEnabled)

        // Going back from 6 gives 3, then 0, and a third step stays on 0, so the back arrow turns
        // off.
        delegate.goToPreviousWeek()
        delegate.goToPreviousWeek()
        delegate.goToPreviousWeek()
        assertEquals(day1, loadedFrom(delegate))
        assertEquals(false to true, delegate.arrowsEnabled)
    }

    @Test
    fun `a picked calendar day becomes the first day shown`() {
        val delegate = SlotsGridViewModelDelegate(mapper, config)
        delegate.setStandardSlots((0..6).map { slot(it) }, null)

        // A Joda date three days after day1 is picked, and the grid's first day comes back as the
        // same day in java.time.
        delegate.setDate(org.joda.time.LocalDate(2026, 3, 5))

        assertEquals(LocalDate.of(2026, 3, 5), loadedFrom(delegate))
    }
}
