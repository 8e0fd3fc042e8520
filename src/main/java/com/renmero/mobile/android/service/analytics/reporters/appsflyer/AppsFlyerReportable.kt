/*
 * Lets an event turn itself into an AppsFlyer event, given the reporter service.
 */
package com.renmero.mobile.android.service.analytics.reporters.appsflyer

interface AppsFlyerReportable {
    fun toAppsFlyerEvent(service: AppsFlyerReporterService): AppsFlyerAnalyticsEvent
}
