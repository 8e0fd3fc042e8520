package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

// The events of four order details actions that OrderDetailsViewModel tracks. No file names these
// events or their keys, so each carries the page view id its caller gives, has no name of its own,
// and no reporter serializes it.

/** The options of the order shown, in the page view [pageViewId]. */
data class OrderOptionsShownEvent(val pageViewId: UUID) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId
}

/** Track order clicked, in the page view [pageViewId]. */
data class TrackOrderClickedEvent(val pageViewId: UUID) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId
}

/** Info clicked, in the page view [pageViewId]. */
data class OrderInfoClickedEvent(val pageViewId: UUID) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId
}

/** Support clicked, in the page view [pageViewId]. */
data class OrderSupportClickedEvent(val pageViewId: UUID) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId
}
