package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * A click or impression of a basket element, as BasketAnalyticsTracker builds it. No file gives its wire
 * name or keys, so it has no name of its own and no reporter serializes it.
 */
data class ClickEvent(
    val pageViewId: UUID,
    val actionId: String,
    val action: Action,
) : AnalyticsEvent() {
    enum class Action { Click, Impression }
}
