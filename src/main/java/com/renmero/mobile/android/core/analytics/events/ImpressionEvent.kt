package com.renmero.mobile.android.core.analytics.events

import java.util.UUID

/** Impressions of sponsored content in one session, reported to the content experience service: their kind and ids. */
data class ImpressionEvent(
    val sessionId: UUID,
    val type: AnalyticsEventType,
    val entityIds: List<String>,
)
