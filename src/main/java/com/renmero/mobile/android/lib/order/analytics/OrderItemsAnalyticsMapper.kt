package com.renmero.mobile.android.lib.order.analytics

import javax.inject.Inject

import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageEvent
import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * Builds the analytics events of an order's item list. The expand/collapse click is the item
 * window page event, carried as a service-layer event (the same wrapper quick add reports its
 * page events in) so that PageViewEventReporterHelper can report it.
 */
class OrderItemsAnalyticsMapper @Inject constructor() {

    private val itemWindowAnalytics = ItemWindowAnalytics()

    fun mapExpandClick(pageViewId: UUID, isExpanded: Boolean): Event =
        QuickAddPageEvent(itemWindowAnalytics.createItemWindowEvent(pageViewId, isExpanded))
}
