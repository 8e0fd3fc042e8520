/*
 * Pairs an AppsFlyer event name with its parameters, whose values may be null.
 */
package com.renmero.mobile.android.service.analytics.reporters.appsflyer

data class AppsFlyerAnalyticsEvent(
    val eventName: String,
    val eventParams: Map<String, Any?>,
)
