package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * The basket's book-slot event, as BasketAnalyticsTracker builds it (a plain book-slot tap, or the one
 * in place of checkout). No file gives its wire name or keys, so it has no name of its own and no
 * reporter serializes it.
 */
data class BookSlotEvent(
    val pageViewId: UUID,
    val actionId: String,
    val defaultMode: Boolean?,
    val type: Type,
    val transition: String?,
    val deliverySlotIndex: Int?,
    val href: String?,
    val available: Boolean?,
) : AnalyticsEvent() {
    enum class Type { BookSlot, Checkout }
}
