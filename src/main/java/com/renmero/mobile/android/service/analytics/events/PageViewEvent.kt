package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * A page shown to the user. [label] is added to the page name where reporters show one, and
 * [sourceEventId] names the event that led to the page.
 */
data class PageViewEvent(
    val pageId: PageId,
    val label: String? = null,
    val sourceEventId: UUID? = null,
    val source: Source? = null,
    val statistics: Statistics? = null,
    val pageViewId: UUID? = null,
    val reference: OrderReference? = null,
    val listingPageIds: List<String>? = null,
) : Event() {

    enum class Source {
        BASKET,
        BOTTOM_BAR,
        CATEGORY_TILES,
        CONTENT_BLOCK,
        GRID_IMAGE,
        HOME_PAGE_CARD,
        IMAGE_CLICKED,
        PUSH_NOTIFICATION,
        SLOT_BOOKING,
        SUB_CATEGORY_IMAGE_CLICKED,
        TABS,
    }

    data class Statistics(val displayType: BasketViewTypeEvent)

    enum class BasketViewTypeEvent {
        GRID,
        LIST,
    }
}
