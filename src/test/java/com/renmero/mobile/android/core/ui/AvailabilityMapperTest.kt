/*
 * Checks that AvailabilityMapper.toAvailability turns each AvailabilityType into the CounterState
 * of the same meaning and throws NullPointerException for a null type.
 */
package com.renmero.mobile.android.core.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class AvailabilityMapperTest {

    @Test
    fun eachAvailabilityMapsToItsCounterState_counterMeansAdd() {
        assertEquals(CounterState.NotAvailable, AvailabilityMapper.toAvailability(AvailabilityType.NOT_AVAILABLE))
        assertEquals(CounterState.OutOfStock, AvailabilityMapper.toAvailability(AvailabilityType.OUT_OF_STOCK))
        assertEquals(CounterState.TimeRestricted, AvailabilityMapper.toAvailability(AvailabilityType.TIME_RESTRICTED))
        assertEquals(
            CounterState.MaxQuantityReached,
            AvailabilityMapper.toAvailability(AvailabilityType.MAX_QUANTITY_REACHED),
        )
        // COUNTER is the only case whose name differs: a plain counter shows as the Add state.
        assertEquals(CounterState.Add, AvailabilityMapper.toAvailability(AvailabilityType.COUNTER))
    }

    @Test(expected = NullPointerException::class)
    fun noAvailabilityFails() {
        AvailabilityMapper.toAvailability(null)
    }
}
