package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.core.common.reference.OrderReference
import java.util.UUID

/**
 * Page events of the order confirmation, under the names the order and summary page events
 * report them with (OrderAnalyticsEventMapper, SummaryExpandedEvent, SummaryCollapsedEvent).
 */
object PageEventMapper {

    fun mapShowRatingRequest(pageViewId: UUID): OldPageEvent =
        OldPageEvent(pageViewId, OldPageEvent.Type.SHOW_RATING_REQUESTED, emptyList())

    fun mapSummaryExpanded(pageViewId: UUID): OldPageEvent =
        OldPageEvent(pageViewId, OldPageEvent.Type.SUMMARY_COMPONENT_EXPANDED, emptyList())

    fun mapSummaryCollapsed(pageViewId: UUID): OldPageEvent =
        OldPageEvent(pageViewId, OldPageEvent.Type.SUMMARY_COMPONENT_COLLAPSED, emptyList())

    fun mapEditOrder(pageViewId: UUID, orderReference: OrderReference): OldPageEvent =
        OldPageEvent(
            pageViewId,
            OldPageEvent.Type.EDIT_ORDER_BUTTON_CLICKED,
            listOf(OldPageEvent.Attribute(OldPageEvent.Attribute.Type.ORDER_ID, orderReference.toString())),
        )
}
