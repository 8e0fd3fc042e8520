package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Fired when an order is confirmed by the customer.
 */
@Serializable
public object OrderConfirmedEventV3 : GoogleAnalyticsEvent {
    /**
     * The event name. Value: `order_confirmed`.
     */
    override val event: String = "order_confirmed"
}
