/*
 * Produces a once-per-second countdown of the time left in a repeating period that began at
 * startDate, reading the current time from the injected clock. tickFlow takes its first value from
 * remainingDelay, then subtracts one second after each emission and resets to the full duration
 * once the value goes negative, running until collection is cancelled.
 */
package com.renmero.mobile.android.feature.home.domain.usecase

import com.renmero.mobile.android.core.util.time.TimeProvider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountdownTicker(
    private val clock: TimeProvider
) {

    fun tickFlow(startDate: Long, duration: Long): Flow<Duration> = flow {
        val firstDelay = remainingDelay(startDate, duration)
        if (firstDelay <= 0) return@flow

        var delta = firstDelay.milliseconds
        while (true) {
            emit(delta)
            delay(ONE_SECOND)
            delta -= ONE_SECOND
            // Once the current period has run out, start counting down a new one.
            if (delta < Duration.ZERO) {
                delta = duration.milliseconds
            }
        }
    }

    // Milliseconds left until the current period, counted from startDate, ends.
    fun remainingDelay(startDate: Long, duration: Long): Long {
        val delta = clock.currentTimeMillis() - startDate
        if (duration <= 0 || delta < 0) return 0
        // Example: with duration 10000 and 23500 ms elapsed, 23500 % 10000 = 3500, so 6500 ms
        // remain in the current period.
        return duration - (delta % duration)
    }

    companion object {
        val ONE_SECOND = 1.seconds
    }
}
