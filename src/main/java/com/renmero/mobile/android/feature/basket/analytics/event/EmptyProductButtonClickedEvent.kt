/*
 * Records a click on the empty button of a single product, carrying the order, correlation and
 * product identifiers along with the quantity and the product's checkbox state. serialize builds a
 * PageEvent from an explicit Type rather than passing itself as e, and every attribute value is a
 * string.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

internal data class EmptyProductButtonClickedEvent(
    val pageViewId: UUID,
    val orderId: String,
    val checkoutCorrelationId: String,
    val productId: String,
    val retailerProductId: String,
    val quantity: Int,
    val isProductSelected: Boolean,
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * The page view id is returned as the session id and reused as the PageEvent's pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * quantity is sent as its decimal text, so 3 becomes "3". isProductSelected true becomes
     * "selected" and false becomes "unselected", sent under the key isCheckboxSelected.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "EMPTY_PRODUCT_BUTTON_CLICKED",
                description = "User clicked empty button against a product",
            ),
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderId),
                PageEvent.PageAttribute("checkoutCorrelationId", checkoutCorrelationId),
                PageEvent.PageAttribute("productId", productId),
                PageEvent.PageAttribute("retailerProductId", retailerProductId),
                PageEvent.PageAttribute("quantity", quantity.toString()),
                PageEvent.PageAttribute(
                    key = "isCheckboxSelected",
                    value = if (isProductSelected) "selected" else "unselected",
                ),
            ),
        ).serialize(config)
    }
}
