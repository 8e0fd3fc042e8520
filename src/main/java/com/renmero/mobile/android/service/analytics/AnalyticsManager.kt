package com.renmero.mobile.android.service.analytics

import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import java.util.UUID

/**
 * Hands events to the analytics reporters.
 */
interface AnalyticsManager {
    /**
     * Returns the id under which the event was reported, or null when it was not.
     */
    fun track(event: Event): UUID?

    fun trackPageView(event: OldPageViewEvent)
}
