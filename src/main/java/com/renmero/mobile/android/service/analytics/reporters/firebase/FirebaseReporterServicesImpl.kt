/*
 * Implements the Firebase reporter helpers by delegating to the config proxy and the day-time
 * calculator, turning the calculator's results into strings.
 */
package com.renmero.mobile.android.service.analytics.reporters.firebase

import com.renmero.mobile.android.core.config.FirebaseConfigProxy
import com.renmero.mobile.android.service.analytics.util.DayTimeCalculator

import org.joda.time.DateTime

class FirebaseReporterServicesImpl(
    private val dayTimeCalculator: DayTimeCalculator,
    private val configProxy: FirebaseConfigProxy,
) : FirebaseReporterServices {
    override fun getConfigValue(): Int = configProxy.getConfigValue()

    override fun formatDayTime(time: DateTime): String = dayTimeCalculator.getDayTime(time).getValue()

    /**
     * Converts the calculator's days-until result to text with toString.
     */
    override fun getDaysUntil(until: DateTime): String = dayTimeCalculator.getDaysUntil(until).toString()
}
