/*
 * An event for choosing a product, reported two ways from one AnalyticsProductItem. serialize()
 * emits the same FOP_CLICKED page event as ProductClickEvent, reading the id, index and track id
 * from the item. config builds a GA4 select-item event that holds that item alone.
 */
package com.renmero.mobile.android.feature.product.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.toAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectItemEventV4
import java.util.UUID

class ProductSelectItemEvent(
    val pageViewId: UUID,
    val analyticsProductItem: AnalyticsProductItem,
) : AnalyticsEvent(), FirebaseReporterConfig, WebEventSerializer {
    override val sessionId get() = pageViewId

    override fun serialize(webAnalyticsConfig: WebAnalyticsConfig): String =
        PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "FOP_CLICKED",
            description = "User clicked on a FOP",
            attributes = mutableListOf(
                PageAttribute("productId", analyticsProductItem.productId),
                PageAttribute("sequence", analyticsProductItem.index.toString()),
            ).apply {
                // The track id becomes the advertId attribute only when it is non-null.
                analyticsProductItem.trackId?.let { add(PageAttribute("advertId", it)) }
            },
        ).serialize(webAnalyticsConfig)

    /**
     * Rebuilt on every read; the currency comes from the item's price, and the item is converted
     * with toAnalyticsEvent(1).
     */
    override val config: GoogleAnalyticsEvent
        get() {
            // Despite its name, this holds the currency code, which is null when the item has no
            // price or the price has no currency unit.
            val price = analyticsProductItem.price?.currencyUnit?.code
            return SelectItemEventV4(
                currency = price,
                items = listOf(analyticsProductItem.toAnalyticsEvent(1)),
            )
        }

    /**
     * Equality, and the hash below, rest on AnalyticsProductItem's own equals and hashCode.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ProductSelectItemEvent -> false
            pageViewId != other.pageViewId -> false
            analyticsProductItem != other.analyticsProductItem -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = pageViewId.hashCode()
        result = 31 * result + analyticsProductItem.hashCode()
        return result
    }

    override fun toString(): String = "ProductSelectItemEvent(pageViewId=$pageViewId, analyticsProductItem=$analyticsProductItem)"
}
