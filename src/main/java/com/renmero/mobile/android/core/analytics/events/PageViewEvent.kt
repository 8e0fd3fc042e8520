package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import java.util.UUID

/**
 * A page view: the page shown ([pageId], with an optional [location] key such as a product id),
 * what led to it ([source], [sourceEventId]) and how its list was shown ([statistic]).
 * The second constructor carries extra [eventParameters] for a page view already counted under
 * [pageViewId]. The basket's [checkoutCorrelationId] and the page's [pageDetails] (its crumb trail)
 * go with the view when known.
 */
data class PageViewEvent(
    val pageId: PageId? = null,
    val location: String? = null,
    val source: Source? = null,
    val sourceEventId: UUID? = null,
    val listingPageIds: List<String>? = null,
    val pageName: String? = null,
    val statistic: Statistic? = null,
    val pageViewId: UUID? = null,
    val eventParameters: List<EventParameter> = emptyList(),
    val checkoutCorrelationId: String? = null,
    val pageDetails: String? = null,
) : AnalyticsEvent() {

    constructor(pageViewId: UUID, eventParameters: List<EventParameter>) :
        this(pageId = null, pageViewId = pageViewId, eventParameters = eventParameters)

    val displayType: DisplayType?
        get() = statistic?.displayType

    /** The page this view reports (its id is the event's key); a page view counted only by pageViewId has none. */
    fun eventDto(): PageId = checkNotNull(pageId) { "PageViewEvent has no pageId" }

    /** What follows the page id in the page's key: the location (e.g. a product id), if any. */
    fun suffix(): String? = location

    enum class Source {
        BASKET,
        BOTTOM_BAR,
        CATEGORY_TILES,
        COMMUNICATION_BLOCK,
        CONTENT_BLOCK,
        GRID_IMAGE,
        HOME_PAGE_CARD,
        IMAGE_CLICKED,
        PUSH_NOTIFICATION,
        SLOT_BOOKING,
        SUB_CATEGORY_IMAGE_CLICKED,
        TABS,
    }

    enum class DisplayType {
        GRID,
        LIST,
    }

    data class Statistic(val displayType: DisplayType)

    data class EventParameter(val key: Key, val values: List<String>) {
        enum class Key {
            DEFAULT_DELIVERY_DESTINATION_ID_AVAILABLE,
        }
    }
}
