/*
 * Pairs an analytics event with its session id and an optional page-view id.
 */
package com.renmero.mobile.android.feature.analytics.reporters

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

internal data class EventHolder(
    val event: AnalyticsEvent,
    val pageViewId: UUID?,
    val sessionId: String
)
