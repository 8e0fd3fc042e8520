package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.slot.domain.DisplayVariant
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.mapper.StandardSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.model.StandardSlotsUI
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneOffset
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

class SlotsGridViewModelDelegateTest {

    private var shownFrom: LocalDate? = null
    private val mapper = object : StandardSlotsPresentationMapper {
        override fun map(
            slotsToDisplay: List<PricedSlot.Standard>,
            slotsMessage: String?,
            dateFrom: LocalDate,
            latestDate: LocalDate,
            displayVariant: DisplayVariant,
            showGridSlotsSwitcher: Boolean,
        ): StandardSlotsUI = StandardSlotsUI().also { shownFrom = dateFrom }
    }
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Config::class.java)) { _, method, _ ->
        if (method.name == "numberOfDeliverySlotDays") 3 else null
    } as Config
    private val day1 = LocalDate.of(2026, 3, 2)

    private fun slot(day: Int, reserved: Boolean = false) = PricedSlot.Standard(
        slotReference = SlotReference(if (reserved) "" else "slot-$day"),
        charge = if (reserved) null else Money.zero(CurrencyUnit.GBP),
        timeWindow = day1.plusDays(day.toLong()).atTime(10, 0).atZone(ZoneOffset.UTC).let { TimeWindow(it, it.plusHours(1)) },
    )

    private fun loadedFrom(delegate: SlotsGridViewModelDelegate): LocalDate? {
        delegate.loadStandardSlots(object : DisplayVariant {}, null)
        return shownFrom
    }

    @Test
    fun `starts on the first unreserved day and pages three days, clamped to the last day`() {
        val delegate = SlotsGridViewModelDelegate(mapper, config)
        delegate.setStandardSlots((0..6).map { slot(it, reserved = it < 2) }, null)

        assertEquals(day1.plusDays(2), loadedFrom(delegate))
        assertEquals(true to true, delegate.arrowsEnabled)

        delegate.goToNextWeek()
        assertEquals(day1.plusDays(5), loadedFrom(delegate))
        delegate.goToNextWeek()
        assertEquals(day1.plusDays(6), loadedFrom(delegate))
        assertEquals(true to false, delegate.arrowsEnabled)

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

        delegate.setDate(org.joda.time.LocalDate(2026, 3, 5))

        assertEquals(LocalDate.of(2026, 3, 5), loadedFrom(delegate))
    }
}
