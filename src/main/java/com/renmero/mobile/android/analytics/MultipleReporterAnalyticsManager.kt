package com.renmero.mobile.android.analytics

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID
import javax.inject.Inject

/**
 * The app's AnalyticsManager (the name the tree's analytics module gives it): hands each event to every reporter;
 * the id it returns is the event's own.
 */
class MultipleReporterAnalyticsManager @Inject constructor(
    private val reporters: Set<@JvmSuppressWildcards AnalyticsReporter>,
) : AnalyticsManager {

    override fun track(event: Event): UUID? {
        reporters.forEach { it.reportEvent(event) }
        return UUID.fromString(event.eventId)
    }

    override fun trackPageView(event: OldPageViewEvent) {
        reporters.forEach { it.reportOldPageView(event) }
    }
}
