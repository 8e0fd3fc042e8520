package com.renmero.mobile.android.feature.abandonedbasket.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.config.model.Config
import java.time.Duration
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * Seconds from now until the abandoned basket notification fires. The fire time is today's fire
 * time when the basket still has its whole life (basket life) before it, otherwise the same time
 * tomorrow. The developer settings may override the fire time (a whole number of minutes from now,
 * or a time of day) and the basket life (minutes); otherwise the config's values (fire time of day,
 * basket life in hours) apply.
 */
internal class CalculateNotificationDelayUseCase(
    private val config: Config,
    private val preferenceStore: PreferenceStore,
    private val timeProvider: TimeProvider,
) {
    operator fun invoke(): Long {
        val now = timeProvider.now()
        val fireTime = customFireTime(now) ?: now.atTime(LocalTime.parse(config.abandonedBasketFireTime()))
        val basketLifeMinutes = preferenceStore.getString(BASKET_LIFE_KEY)?.toLongOrNull()
            ?: config.abandonedBasketLife() * 60L
        val target = if (now.isBefore(fireTime.minusMinutes(basketLifeMinutes))) fireTime else fireTime.plusDays(1)
        return Duration.between(now, target).seconds
    }

    private fun customFireTime(now: ZonedDateTime): ZonedDateTime? {
        val value = preferenceStore.getString(FIRE_TIME_KEY) ?: return null
        value.toLongOrNull()?.let { return now.plusMinutes(it) }
        return runCatching { now.atTime(LocalTime.parse(value)) }.getOrNull()
    }

    private fun ZonedDateTime.atTime(time: LocalTime): ZonedDateTime =
        withHour(time.hour).withMinute(time.minute).withSecond(time.second)

    private companion object {
        // The same keys as AppPreferencesImpl's, which the developer settings write.
        const val FIRE_TIME_KEY = "abandonedBasketFireTime"
        const val BASKET_LIFE_KEY = "abandonedBasketBasketLife"
    }
}
