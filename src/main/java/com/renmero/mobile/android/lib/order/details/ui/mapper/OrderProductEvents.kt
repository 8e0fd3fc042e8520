package com.renmero.mobile.android.lib.order.details.ui.mapper

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

// The events of OrderAnalyticsEventMapper's product and order-again members. No file names these
// events or their keys, so each carries what its caller gives, has no name of its own, and no
// reporter serializes it.

/** A product of the order clicked, in the page view [pageViewId]. */
data class OrderProductClickEvent(val pageViewId: UUID, val productId: String) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId
}

/** A product of the order viewed, in the page view [pageViewId]. */
data class OrderProductViewedEvent(val pageViewId: UUID, val productId: String) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId
}

/** Order again clicked, in the page view [pageViewId], with the basket's checkout correlation id. */
data class OrderAgainClickEvent(val pageViewId: UUID, val checkoutCorrelationId: String) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId
}
