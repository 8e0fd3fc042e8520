/*
 * Models a click on a promotion as one analytics event that reports to two channels. For web
 * analytics, mapToList serializes one or two PageEvents: a promotional-link click in every case,
 * and a FOP click only when isFromFOP is true, which is the default. For Firebase, config builds a
 * SelectItemPromotionEventV1 from the retailer product and promotion IDs. Both paths reuse
 * pageViewId, which also serves as sessionId.
 */
package com.renmero.mobile.android.lib.product.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventListMapper
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectItemPromotionEventV1
import java.util.UUID

data class SelectItemPromotionClickEvent(
    val pageViewId: UUID,
    val retailerProductId: String,
    val productName: String,
    val productId: String,
    val index: String,
    val promotionId: String,
    val retailerPromotionId: String,
    val promotionName: String,
    val list: String,
    val advertId: String?,
    val isFromFOP: Boolean = true,
) : AnalyticsEvent(), FirebaseReporterConfig, WebEventListMapper {

    /**
     * Ties the session to the page view, so clicks from one page view share a session ID.
     */
    override val sessionId: UUID get() = pageViewId

    override fun mapToList(config: WebAnalyticsConfig): List<String> {
        val pageEvents = mutableListOf<String>()
        // The promotional-link event is added first, so it comes before the FOP event in the
        // returned list.
        pageEvents.add(
            PageEvent(
                this,
                pageViewId,
                "PROMO_LINK_CLICKED",
                "User clicked on a promotional link",
                listOf(
                    PageEvent.PageAttribute(key = "productId", value = productId),
                    PageEvent.PageAttribute(key = "promotionId", value = promotionId),
                )
            ).serialize(config)
        )
        if (isFromFOP) {
            val attributes = mutableListOf(
                PageEvent.PageAttribute(key = "productId", value = productId),
                PageEvent.PageAttribute(key = "sequence", value = index)
            )
            // advertId is added only when it is non-null; otherwise the FOP event carries just
            // productId and sequence.
            advertId?.let { attributes.add(PageEvent.PageAttribute("advertId", it)) }
            pageEvents.add(
                PageEvent(
                    this,
                    pageViewId,
                    "FOP_CLICKED",
                    "User clicked on a FOP",
                    attributes
                ).serialize(config)
            )
        }
        return pageEvents
    }

    /**
     * index is a String here, so a non-numeric value such as "a1" falls back to 0.0, while "3"
     * becomes 3.0.
     */
    override val config: GoogleAnalyticsEvent get() =
        SelectItemPromotionEventV1(
            id = retailerProductId,
            index = index.toDoubleOrNull() ?: 0.0,
            list = list,
            name = productName,
            promotionID = retailerPromotionId,
            promotionName = promotionName
        )
}
