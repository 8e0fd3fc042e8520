package com.renmero.mobile.android.core.service.analytics

/**
 * Id of an analytics session, as sent with each event.
 */
@JvmInline
value class AnalyticsSessionId(val value: String)
