/*
 * Converts an event into its Firebase form using reporter services; the companion allows
 * extensions.
 */
package com.renmero.mobile.android.service.analytics.reporters.firebase

fun interface FirebaseReportable {
    fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent

    companion object
}
