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
    override val pageViewId: UUID,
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
     * PROMO_LINK_CLICKED is always emitted first. FOP_CLICKED follows only when isFromFOP is set,
     * so the list holds one or two events.
     */
    override fun mapToList(config: WebAnalyticsConfig): List<PageEvent> {
        val pageEvents = mutableListOf<PageEvent>()
        pageEvents.add(
            PageEvent(
                event = this,
                pageViewId = pageViewId,
                action = "PROMO_LINK_CLICKED",
                displayName = "User clicked on a promotional link",
                attributes = listOf(
                    PageEvent.PageAttribute(key = "productId", value = productId),
                    PageEvent.PageAttribute(key = "promotionId", value = promotionId),
                )
            ).toWebEvent(config)
        )
        // isFromFOP defaults to true, so callers must pass false to suppress the FOP event.
        if (isFromFOP) {
            val attributes = mutableListOf(
                PageEvent.PageAttribute(key = "productId", value = productId),
                PageEvent.PageAttribute(key = "sequence", value = index)
            )
            // advertId is added only when non-null. Otherwise the FOP event carries just productId
            // and sequence.
            advertId?.let { attributes.add(PageEvent.PageAttribute("advertId", it)) }
            pageEvents.add(
                PageEvent(
                    event = this,
                    pageViewId = pageViewId,
                    action = "FOP_CLICKED",
                    displayName = "User clicked on a FOP",
                    attributes = attributes
                ).toWebEvent(config)
            )
        }
        return pageEvents
    }

    /**
     * index is a String. A numeric value such as "3" becomes 3.0, while an empty or non-numeric
     * value becomes 0.0.
     */
    override val config: GoogleAnalyticsEvent get() =
        SelectItemPromotionEventV1(
            retailerProductId = retailerProductId,
            index = index.toDoubleOrNull() ?: 0.0,
            list = list,
            productName = productName,
            retailerPromotionId = retailerPromotionId,
            promotionName = promotionName
        )
}
