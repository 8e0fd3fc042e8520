/*
 * Reports which option a user picked after opening the remove items choices from the bin icon, as
 * a REMOVE_ITEMS_CLICKED web page event. It carries the order and checkout correlation ids, the
 * chosen SlotModel's value, and how many items were removed compared with how many were selected.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.basket.ui.model.SlotModel
import java.util.UUID

data class RemoveItemsClickedEvent(
    val pageViewId: UUID,
    val orderId: String,
    val checkoutCorrelationId: String,
    val userAction: SlotModel,
    val quantityRemoved: Int,
    val quantitySelected: Int,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * Returns pageViewId, so the event's session id is the id of the page view it was raised on.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Attributes follow the list order, and userAction is sent as its value property. Both counts
     * are sent as decimal strings, so removing 2 of 5 selected items sends "2" and "5".
     */
    override fun serialize(config: WebAnalyticsConfig): String = PageEvent(
        this,
        sessionId,
        "REMOVE_ITEMS_CLICKED",
        "User clicked on the bin icon to reveal remove items and chooses an option",
        listOf(
            PageEvent.PageAttribute(
                key = "orderId",
                value = orderId,
            ),
            PageEvent.PageAttribute(
                key = "checkoutCorrelationId",
                value = checkoutCorrelationId,
            ),
            PageEvent.PageAttribute(
                key = "userAction",
                value = userAction.value,
            ),
            PageEvent.PageAttribute(
                key = "quantityRemoved",
                value = quantityRemoved.toString(),
            ),
            PageEvent.PageAttribute(
                key = "quantitySelected",
                value = quantitySelected.toString(),
            ),
        ),
    ).serialize(config)
}
