/*
 * Checks how stale a NowProvider time is against the system clock.
 */
package com.renmero.mobile.android.core.common.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.NowProvider
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import javax.inject.Inject

public class ExpiryChecker @Inject constructor() {

    // True once at least an hour has passed since the given timestamp.
    @OptIn(ExperimentalTime::class)
    public fun isExpired(nowProvider: NowProvider): Boolean {
        // If the provider's time is ahead of the system clock, the difference is negative and the
        // result is false.
        val elapsedDuration = Clock.System.now() - nowProvider.now()
        // Because the comparison is >=, exactly 60 minutes counts as expired, while 59 minutes
        // does not.
        return elapsedDuration >= expiryDuration
    }

    public companion object {
        private val expiryDuration = 1.hours
    }
}
