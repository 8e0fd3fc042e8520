/*
 * Records a basket product checkbox click as a web analytics page event. The data class holds the
 * event's fields, and serialize turns them into a PageEvent tagged PRODUCT_CHECKBOX_CLICKED with
 * string-only attributes. It returns whatever that PageEvent's own serialize yields for the given
 * config.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.basket.ui.model.BasketProductModel
import java.util.UUID

data class ProductCheckboxClickedEvent(
    val pageViewId: UUID,
    val orderId: String,
    val checkoutCorrelationId: String,
    val userAction: BasketProductModel,
    val productId: String,
    val retailerProductId: String,
    val sequence: Int,
    val quantity: Int,
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * The page view id doubles as the session id, so every event of this class built with the same
     * pageViewId reports the same session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Attributes go out in the order listed. userAction contributes its value property rather than
     * the model itself. sequence and quantity are converted with toString, so a quantity of 3 is
     * sent as "3".
     */
    override fun serialize(config: WebAnalyticsConfig): String = PageEvent(
        this,
        sessionId,
        "PRODUCT_CHECKBOX_CLICKED",
        "User clicks on the checkbox on a product to select or deselect it",
        listOf(
            PageEvent.PageAttribute(
                key = "orderId",
                value = orderId,
            ),
            PageEvent.PageAttribute(
                key = "checkoutCorrelationId",
                value = checkoutCorrelationId,
            ),
            PageEvent.PageAttribute(
                key = "userAction",
                value = userAction.value,
            ),
            PageEvent.PageAttribute(
                key = "productId",
                value = productId,
            ),
            PageEvent.PageAttribute(
                key = "retailerProductId",
                value = retailerProductId,
            ),
            PageEvent.PageAttribute(
                key = "sequence",
                value = sequence.toString(),
            ),
            PageEvent.PageAttribute(
                key = "quantity",
                value = quantity.toString(),
            ),
        ),
    ).serialize(config)
}
