/*
 * Reports a click on a product's ellipsis as a web page event. The event is tied to a page view,
 * and that page view id also serves as its session id.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import java.util.UUID

data class EllipsesClickedEvent(
    val pageViewId: UUID,
    val product: ProductItem,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // Delegates to a PageEvent that carries productId and retailerProductId attributes.
        // Copying eventId onto the wrapper before serializing makes the JSON carry this event's id
        // rather than the wrapper's own.
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type(
                name = "ELLIPSIS_CLICKED",
                description = "User clicked the ellipsis on a product front of pack",
            ),
            attributes = listOf(
                PageEvent.PageAttribute(key = "productId", value = product.productId),
                PageEvent.PageAttribute(key = "retailerProductId", value = product.retailerProductId),
            ),
        ).also { it.eventId = this.eventId }
            .serialize(config)
    }
}
