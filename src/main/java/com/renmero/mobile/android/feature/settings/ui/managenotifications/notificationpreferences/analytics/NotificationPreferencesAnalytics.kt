/*
 * Connects the notification preference screens to PageViewTracker. trackPageView asks the tracker
 * to create a page view id. logEvent and logSectionEvent hand the tracker a function that builds
 * the outgoing event from a page view UUID. uuidFlow exposes the ids from the tracker's eventFlow,
 * for the two notification pages only.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.util.UUID

class NotificationPreferencesAnalytics @Inject constructor(
    val analytics: PageViewTracker,
) {

    // Page view ids of the notification preference pages only
    val uuidFlow: Flow<UUID> = analytics.eventFlow
        .filterPage()
        .mapToUuid()

    /**
     * Section events are built as AnalyticsEvent2 from the property's parameters, not as a typed
     * PageEvent.
     */
    fun logSectionEvent(property: SectionAnalyticsProperty) {
        analytics.setEventListener { uuid -> toSectionEvent(property, uuid) }
    }

    /**
     * Only MARKETING_PREFERENCES and ORDER_NOTIFICATIONS records pass, and records for every other
     * page are dropped.
     */
    private fun Flow<PageViewIdRecord>.filterPage() = filter { it.pageId == PageId.MARKETING_PREFERENCES || it.pageId == PageId.ORDER_NOTIFICATIONS }

    private fun Flow<PageViewIdRecord>.mapToUuid() = map { it.id }

    fun logEvent(event: AnalyticsEvent) {
        analytics.setEventListener { uuid -> toEvent(event, uuid) }
    }

    fun trackPageView(pageId: PageId) {
        analytics.createPageViewId(PageViewEvent(pageId))
    }

    private companion object {

        /**
         * The event's name and description form the PageEvent type, and its properties are sent as
         * attributes.
         */
        fun toEvent(analyticsEvent: AnalyticsEvent, uuid: UUID) = PageEvent(
            pageViewId = uuid,
            type = PageEvent.Type(analyticsEvent.name, analyticsEvent.description),
            attributes = analyticsEvent.properties
        )

        fun toSectionEvent(property: SectionAnalyticsProperty, uuid: UUID) = AnalyticsEvent2(
            pageViewId = uuid,
            parameters = property.properties
        )
    }
}
