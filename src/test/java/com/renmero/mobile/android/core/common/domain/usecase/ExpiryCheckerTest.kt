/*
 * Checks ExpiryChecker.isExpired against timestamps set a given age before the current system
 * time, on both sides of the one-hour limit.
 */
package com.renmero.mobile.android.core.common.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.NowProvider
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTime::class)
class ExpiryCheckerTest {

    /**
     * The provider subtracts the age from the clock each time it is called, so a negative age
     * yields a time in the future.
     */
    private fun takenAgo(age: Duration) = NowProvider { Clock.System.now() - age }

    @Test
    fun expiresOnceAnHourHasPassedSinceTheTimestamp() {
        val checker = ExpiryChecker()
        assertTrue(checker.isExpired(takenAgo(2.hours)))
        assertFalse(checker.isExpired(takenAgo(59.minutes)))
        // A timestamp in the future never counts as expired.
        assertFalse(checker.isExpired(takenAgo(-(1.hours))))
    }
}
