/*
 * Builds a carrier from three priced slots and checks that getCurrencyAmountPair returns the
 * lowest and highest delivery price as a pair.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import java.time.LocalDate
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

class CarrierDtoTest {

    /**
     * Only the id and the EUR price vary; every other field is empty or null.
     */
    private fun slot(id: String, price: Double) = SlotDto(
        slotId = id,
        slotWindow = null,
        onDemandProperties = null,
        deliveryPrice = Money.of(CurrencyUnit.EUR, price),
        attributes = emptyList(),
        badges = emptyList(),
    )

    @Test
    fun priceRangeRunsFromTheCheapestToTheDearestSlot() {
        val carrier = CarrierDto(
            carrierDetails = emptyList(),
            gridSlots = listOf(StandardSlotsDto(LocalDate.of(2026, 1, 5), setOf(slot("b", 1.0), slot("c", 5.0)))),
            featuredSlots = listOf(slot("a", 3.0)),
            slotPeriods = emptyList(),
            timeWindows = emptyList(),
            daysMapping = emptyList(),
            badgeDetails = emptyList(),
        )

        // Grid slots at 1.0 and 5.0 bound the range. The featured 3.0 lies between them, so the
        // pair is (1.0, 5.0) whether or not featured slots count.
        assertEquals(Money.of(CurrencyUnit.EUR, 1.0) to Money.of(CurrencyUnit.EUR, 5.0), carrier.getCurrencyAmountPair())
    }
}
