/*
 * Checks isStale on two windows in UTC: one that ends on the day it starts is not stale, and one
 * that runs past midnight into the next day is.
 */
package com.renmero.mobile.android.core.util.time

import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {

    /**
     * UTC keeps the dates free of offset and daylight saving changes.
     */
    private fun at(day: Int, hour: Int) = ZonedDateTime.of(2024, 3, day, hour, 0, 0, 0, ZoneOffset.UTC)

    @Test
    fun aWindowIsStaleOnlyWhenItsEndFallsOnAnotherDay() {
        assertFalse(TimeUtils.isStale(TimeWindow(at(4, 10), at(4, 12))))
        assertTrue(TimeUtils.isStale(TimeWindow(at(4, 22), at(5, 1))))
    }
}
