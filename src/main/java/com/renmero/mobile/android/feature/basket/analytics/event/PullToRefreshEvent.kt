/*
 * Reports a pull-to-refresh on the basket as a web page event named PULL_TO_REFRESH, carrying the
 * order id and the basket's delivery mode.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.basket.ui.model.DeliveryMode
import java.util.UUID

data class PullToRefreshEvent(
    val pageViewId: UUID,
    val orderId: String,
    val basketState: DeliveryMode,
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * Returns pageViewId, so the session id sent with this event is the page view id.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * basketState is sent as its value string, not the DeliveryMode itself, and orderId is passed
     * through unchanged.
     */
    override fun serialize(config: WebAnalyticsConfig): String = PageEvent(
        this,
        sessionId,
        "PULL_TO_REFRESH",
        "User performed pull to refresh on basket",
        listOf(
            PageEvent.PageAttribute(
                key = "orderId",
                value = orderId,
            ),
            PageEvent.PageAttribute(
                key = "basketState",
                value = basketState.value,
            ),
        ),
    ).serialize(config)
}
