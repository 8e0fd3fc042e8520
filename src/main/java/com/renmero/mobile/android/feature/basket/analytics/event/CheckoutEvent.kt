package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * The basket's checkout-button event, as BasketAnalyticsTracker builds it. No file gives its wire name
 * or keys, so it has no name of its own and no reporter serializes it.
 */
data class CheckoutEvent(
    val pageViewId: UUID,
    val defaultMode: Boolean?,
    val type: Type,
    val transition: String?,
    val checkOutUrl: String?,
    val available: Boolean?,
) : AnalyticsEvent() {
    enum class Type { Checkout, BookSlot }
}
