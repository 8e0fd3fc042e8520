package com.renmero.mobile.android.service.analytics

import java.util.UUID
import javax.inject.Inject

/** Reports the page events of the older page event model to the analytics reporters. */
class OldPageEventReporter @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) {
    fun reportEvent(event: Event) {
        analyticsManager.track(event)
    }

    /** Returns the id under which the event was reported (null when it was not), for events reported against it. */
    fun reportEventWithId(event: Event): UUID? = analyticsManager.track(event)
}
