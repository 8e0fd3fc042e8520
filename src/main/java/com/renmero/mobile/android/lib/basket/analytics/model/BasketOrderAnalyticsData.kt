/*
 * Keeps an order id and a checkout correlation id and exposes them as lazily built page event
 * attributes.
 */
package com.renmero.mobile.android.lib.basket.analytics.model

import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute

data class BasketOrderAnalyticsData(
    val orderId: String,
    val checkoutCorrelationId: String,
) {
    val orderIdAttribute: PageAttribute by lazy { buildOrderIdAttribute() }
    val correlationIdAttribute: PageAttribute by lazy { buildCorrelationIdAttribute() }
    /**
     * Built once on first read. It lists the order id before the correlation id and reuses the two
     * attribute instances above. Lazy properties sit outside the constructor, so they play no part
     * in equals or copy.
     */
    val attributes by lazy { buildAttributes() }

    private fun buildCorrelationIdAttribute() = PageAttribute(
        key = "checkoutCorrelationId",
        value = checkoutCorrelationId,
    )

    private fun buildAttributes() = listOf(
        orderIdAttribute,
        correlationIdAttribute,
    )

    private fun buildOrderIdAttribute() = PageAttribute(
        key = "orderId",
        value = orderId,
    )
}
