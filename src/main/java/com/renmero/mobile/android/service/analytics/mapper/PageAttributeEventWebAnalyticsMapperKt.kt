/*
 * Holds the fixed intent string that PageAttributeEventWebAnalyticsMapper writes into every event.
 */
package com.renmero.mobile.android.service.analytics.mapper

internal const val EVENT_INTENT = "ENABLED_FEATURES"
