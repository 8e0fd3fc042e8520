/*
 * Checks Delegates.expirableValue with a 5-second TTL, driven by runTest's virtual clock and
 * backgroundScope. Reading before the TTL gives the stored value, and reading after it gives null.
 * A new assignment restarts the countdown.
 */
package com.twilio.util

import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ExpirableValueTest {
    /**
     * The delegate takes the scope its expiry timer runs in; the tests pass backgroundScope.
     */
    private class Holder(scope: CoroutineScope) {
        var value: String? by Delegates.expirableValue(scope, 5.seconds)
    }

    @Test
    fun aValueReadsAsNullOnceItsTtlHasPassed() = runTest {
        val holder = Holder(backgroundScope)
        holder.value = "a"

        // runCurrent runs any tasks due at the current virtual time. At 4 seconds the value set at
        // 0 is still within its 5-second TTL.
        advanceTimeBy(4.seconds)
        runCurrent()
        assertEquals("a", holder.value)

        // Now 6 seconds after the assignment, past the TTL, so the read gives null.
        advanceTimeBy(2.seconds)
        runCurrent()
        assertNull(holder.value)
    }

    @Test
    fun eachAssignmentRestartsTheCountdown() = runTest {
        val holder = Holder(backgroundScope)
        holder.value = "a"
        advanceTimeBy(4.seconds)
        // "b" is set at 4 seconds. If the first timer still ran, it would clear the value at 5
        // seconds.
        holder.value = "b"

        advanceTimeBy(4.seconds)
        // At 8 seconds, 4 after "b", the value is still there, which shows the countdown
        // restarted.
        runCurrent()
        assertEquals("b", holder.value)

        // At 10 seconds, 6 after "b", it has expired.
        advanceTimeBy(2.seconds)
        runCurrent()
        assertNull(holder.value)
    }
}
