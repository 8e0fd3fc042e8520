package com.renmero.mobile.android.service.analytics

import com.renmero.mobile.android.core.service.analytics.AnalyticsSessionId
import org.joda.time.DateTime

/**
 * Values sent with every event: the analytics session and the time the event is reported.
 */
data class CommonEventData(
    val sessionId: AnalyticsSessionId?,
    val timestamp: DateTime,
)
