/*
 * Helpers Firebase event conversion uses: a config number plus day-time and days-until strings.
 */
package com.renmero.mobile.android.service.analytics.reporters.firebase

import org.joda.time.DateTime

interface FirebaseReporterServices {
    fun getConfigValue(): Int
    fun formatDayTime(time: DateTime): String
    fun getDaysUntil(until: DateTime): String
}
