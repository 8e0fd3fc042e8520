package com.renmero.mobile.android.lib.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

/**
 * The basket's product-list event (begin checkout with GA4_BEGIN_CHECKOUT off), as
 * BasketAnalyticsTracker builds it. No file gives its wire name or keys, so it has no name of its own
 * and no reporter serializes it.
 */
data class BasketListEvent(
    val type: Type,
    val products: List<*>,
) : AnalyticsEvent() {
    enum class Type { BASKET }
}
