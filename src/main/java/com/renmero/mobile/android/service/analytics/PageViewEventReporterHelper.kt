package com.renmero.mobile.android.service.analytics

import java.util.UUID

/**
 * Relates events to the page view on screen: reports an event built for the current page view id.
 * Only the members that most callers use are declared (see the P06 report for the other forms).
 */
interface PageViewEventReporterHelper {
    /**
     * The id of the page view on screen, or null before the first page view.
     */
    fun currentPageViewId(): UUID?

    /**
     * Builds the event for the current page view id and tracks it; without a current page view
     * id, or when the builder gives null, nothing is tracked.
     */
    fun reportEvent(createEvent: (UUID) -> Event?)
}
