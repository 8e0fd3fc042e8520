/*
 * Records a tap on the brand shop-all button of a product page as one analytics event with two
 * outputs. serialize builds a web page event keyed by the page view id, and config supplies a
 * Google Analytics filter event. Both read only the immutable constructor values, so reporters may
 * ask for them in any order.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.ApplyFilterEventV1
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import java.util.UUID

data class BopBrandFilterButtonClickEvent(
    private val pageViewId: UUID,
    val productId: String,
    val brandName: String,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * sessionId simply returns the page view id, so the web event below is grouped by page view.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Builds a BRAND_BUTTON_CLICKED page event with the product id and brand name as string
     * attributes, then leaves the final string format to PageEvent.serialize with the same config.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "BRAND_BUTTON_CLICKED",
                description = "Shop all $brandName button on the BOP."
            ),
            attributes = listOf(
                PageEvent.PageAttribute(
                    key = "productId",
                    value = productId,
                ),
                PageEvent.PageAttribute(
                    key = "brandName",
                    value = brandName,
                ),
            )
        ).apply {
            // Copies this event's eventId onto the page event before serializing, so the web
            // payload carries the same id as this AnalyticsEvent.
            this.eventId = this@BopBrandFilterButtonClickEvent.eventId
        }.serialize(config)
    }

    /**
     * The filter is packed into one key=value string, so brand Foo becomes brand=Foo. The type is
     * always the relevant-products carousel location id.
     */
    override val config: GoogleAnalyticsEvent
        get() = ApplyFilterEventV1(
            filters = "brand=$brandName",
            type = ComponentLocation.RelevantProductsCarousel.id
        )
}
