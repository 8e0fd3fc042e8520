package com.renmero.mobile.android.service.analytics.reporters.appsflyer

/**
 * Handed to [AppsFlyerReportable.toAppsFlyerEvent] when an event is built for AppsFlyer.
 */
interface AppsFlyerReporterService
