/*
 * A web analytics event for a click on a product tile. serialize() builds a PageEvent named
 * FOP_CLICKED that carries the product id, the position and, when present, the advert id. create()
 * builds the event from a ProductItem, taking the advert id from its featured campaign.
 */
package com.renmero.mobile.android.feature.product.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import java.util.UUID

class ProductClickEvent(
    val productId: String,
    val sequence: Int,
    val pageViewId: UUID,
    val advertId: String?,
) : AnalyticsEvent(), WebEventSerializer {
    override val sessionId get() = pageViewId

    /**
     * Example: productId p1, sequence 3 and advertId null give the attributes productId=p1 and
     * sequence=3; advertId t9 adds a third attribute, advertId=t9.
     */
    override fun serialize(webAnalyticsConfig: WebAnalyticsConfig): String =
        PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "FOP_CLICKED",
            description = "User clicked on a FOP",
            attributes = mutableListOf(
                PageAttribute("productId", productId),
                PageAttribute("sequence", sequence.toString()),
            ).apply {
                // The list is mutable so this optional attribute can be appended; a null advert id
                // adds no attribute rather than an empty one.
                advertId?.let { add(PageAttribute("advertId", it)) }
            },
        ).serialize(webAnalyticsConfig)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ProductClickEvent -> false
            productId != other.productId -> false
            sequence != other.sequence -> false
            pageViewId != other.pageViewId -> false
            advertId != other.advertId -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + pageViewId.hashCode()
        // A null advert id hashes as 0, which matches equals(), where two null advert ids count as
        // equal.
        result = 31 * result + (advertId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ProductClickEvent(productId=$productId, sequence=$sequence, pageViewId=$pageViewId, advertId=$advertId)"

    companion object {
        /**
         * The advert id is null when the product has no featured campaign or when that campaign
         * has no track id.
         */
        fun create(productItem: ProductItem, sequence: Int, pageViewId: UUID): ProductClickEvent =
            ProductClickEvent(productItem.productId, sequence, pageViewId, productItem.featuredProductCampaign?.trackId)
    }
}
