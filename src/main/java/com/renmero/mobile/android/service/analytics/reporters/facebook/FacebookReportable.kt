/*
 * Lets an event build its Facebook form using the reporter services.
 */
package com.renmero.mobile.android.service.analytics.reporters.facebook

fun interface FacebookReportable {
    fun toFacebookEvent(services: FacebookReporterServices): FacebookAnalyticsEvent
}
