/*
 * Plain add-to-cart data holder; unlike the others here, not an AnalyticsEvent subclass.
 */
package com.renmero.mobile.android.core.analytics.events

data class VantageAddToCartEvent(
    val contentType: AnalyticsEventType,
    val trackId: String,
    val quantity: Int,
)
