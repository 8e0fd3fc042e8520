/*
 * Records an expand or collapse of a product information accordion section as a web page event.
 * serialize builds a PRODUCT_INFO_ACCORDION_TOGGLED event with five string attributes under
 * upper-case keys. It stamps that event with this event's eventId and then serializes it with the
 * given config.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

/**
 * pageViewId is private and is exposed only through sessionId.
 */
data class ProductDetailsAccordionEvent(
    private val pageViewId: UUID,
    val sectionKey: String,
    val action: String,
    val sectionPosition: Int,
    val productId: String,
    val retailerProductId: String,
    ) : AnalyticsEvent(), WebEventSerializer {

    /**
     * sessionId is read here even though it is declared further down. It is a getter over
     * pageViewId, so its position in the class does not matter. sectionPosition is sent as text,
     * so position 2 becomes "2".
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "PRODUCT_INFO_ACCORDION_TOGGLED",
                description = "User expanded or collapsed a product information accordion section on the BOP."
            ),
            attributes = listOf(
                PageEvent.PageAttribute(
                    key = "SECTION_KEY",
                    value = sectionKey,
                ),
                PageEvent.PageAttribute(
                    key = "ACTION",
                    value = action,
                ),
                PageEvent.PageAttribute(
                    key = "SECTION_POSITION",
                    value = sectionPosition.toString(),
                ),
                PageEvent.PageAttribute(
                    key = "PRODUCT_ID",
                    value = productId,
                ),
                PageEvent.PageAttribute(
                    key = "RETAILER_PRODUCT_ID",
                    value = retailerProductId,
                ),
            )
        ).apply {
            // Copies the eventId so the serialized payload shares this event's id.
            this.eventId = this@ProductDetailsAccordionEvent.eventId
        }.serialize(config)
    }

    override val sessionId: UUID
        get() = pageViewId

    companion object {
        /**
         * A compile-time constant that can be read without an instance, as
         * ProductDetailsAccordionEvent.SCHEMA_VERSION.
         */
        const val SCHEMA_VERSION = 8
    }
}
