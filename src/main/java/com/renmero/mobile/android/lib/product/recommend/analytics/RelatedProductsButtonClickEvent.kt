/*
 * Models the analytics event sent when the related-products button is tapped. It carries the page
 * view id, the trigger product id and the product count. Through WebSessionProvider it exposes
 * them as a session id plus a typed RelatedProductsButtonClickedEventV1 payload.
 */
package com.renmero.mobile.android.lib.product.recommend.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import com.renmero.mobile.android.webanalytics.EventTyped
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonClickedEventV1
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonClickedEventV1Description
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonClickedEventV1Name
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonClickedEventV1PageEventAttributes
import java.util.UUID

internal data class RelatedProductsButtonClickEvent(
    val pageViewId: UUID,
    val triggerProductId: String,
    val totalProducts: Int
) : AnalyticsEvent(), WebSessionProvider {

    /**
     * The page view id is reused as the session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Rebuilt on every read. totalProducts and triggerProductId go straight into the page event
     * attributes; the description and type are fixed constants.
     */
    override val session: EventTyped
        get() = RelatedProductsButtonClickedEventV1(
            pageEventAttributes = RelatedProductsButtonClickedEventV1PageEventAttributes(
                totalProducts = totalProducts,
                triggerProductID = triggerProductId
            ),
            pageEventDescription = RelatedProductsButtonClickedEventV1Description.ShopperTappedClickedTheYouMayAlsoLikeButtonToOpenTheRelatedProductsOverlay,
            pageEventType = RelatedProductsButtonClickedEventV1Name.RelatedProductsButtonClicked
        )
}
