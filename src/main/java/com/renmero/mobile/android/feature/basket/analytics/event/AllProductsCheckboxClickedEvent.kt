/*
 * Reports a tap on the top checkbox that selects or deselects every basket product, as an
 * analytics event that serializes itself for the web reporter. serialize wraps the fields in a
 * PageEvent tied to the page view id, with orderId, checkoutCorrelationId and the user action as
 * string attributes.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.basket.ui.model.BasketAddModel
import java.util.UUID

internal data class AllProductsCheckboxClickedEvent(
    val pageViewId: UUID,
    val orderId: String,
    val checkoutCorrelationId: String,
    val userAction: BasketAddModel,
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * The page view id is returned as the session id, and serialize passes it on as the
     * PageEvent's pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * userAction contributes only its value string, not the model itself.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "ALL_PRODUCTS_CHECKBOX_CLICKED",
            description = "User clicks on the top checkbox to select or deselect all products",
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderId),
                PageEvent.PageAttribute("checkoutCorrelationId", checkoutCorrelationId),
                PageEvent.PageAttribute("userAction", userAction.value),
            ),
        ).serialize(config)
    }
}
