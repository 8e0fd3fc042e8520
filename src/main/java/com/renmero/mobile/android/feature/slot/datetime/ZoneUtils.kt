/*
 * Compares a time's zone with the provider's system zone after normalizing both, so a fixed-offset
 * region ID matches its equivalent ZoneOffset.
 */
package com.renmero.mobile.android.feature.slot.datetime

import com.renmero.mobile.android.core.util.time.TimeProvider
import java.time.ZonedDateTime

internal object ZoneUtils {
    fun isSameZone(timeProvider: TimeProvider, time: ZonedDateTime): Boolean =
        time.zone.normalized().equals(timeProvider.systemZone().normalized())
}
