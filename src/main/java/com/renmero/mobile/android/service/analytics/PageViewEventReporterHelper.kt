package com.renmero.mobile.android.service.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Relates events to the page view on screen: reports an event built for the current page view id.
 * Only the members that most callers use are declared.
 * It is also the app's [PageViewTracker]: the callers that take a tracker are handed the helper.
 */
interface PageViewEventReporterHelper : PageViewTracker {
    /**
     * The id of the page view on screen, or null before the first page view.
     */
    fun currentPageViewId(): UUID?

    /**
     * Builds the event for the current page view id and tracks it; without a current page view
     * id, or when the builder gives null, nothing is tracked.
     */
    fun reportEvent(createEvent: (UUID) -> Event?)

    /**
     * Each page view as it starts: its page and its page view id. Helpers that do not follow page
     * views (the ones written before this member) give an empty flow.
     */
    fun observePageViewIds(): Flow<PageView> = emptyFlow()

    /**
     * Reports the provider's page view, which becomes the current page view. Helpers that do not
     * follow page views (the ones written before this member) report nothing.
     */
    fun reportPageView(provider: PageViewEventProvider) = Unit

    override fun getCurrentPageViewId(): UUID? = currentPageViewId()

    override fun getLastPageViewId(): UUID? = currentPageViewId()

    /**
     * Helpers that do not follow page views (the ones written before the tracker members) give an
     * empty flow and drop the listener's events.
     */
    override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()

    override fun setEventListener(tracker: ((UUID) -> AnalyticsEvent)?) = Unit

    data class PageView(val pageId: PageId, val pageViewId: UUID)
}
