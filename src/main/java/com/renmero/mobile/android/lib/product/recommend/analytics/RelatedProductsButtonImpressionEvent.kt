/*
 * Models the analytics event for the related-products button being shown, keyed by page view id
 * and trigger product id. Its session payload wraps one page component holding a timestamp, the
 * product id and the impression type. Data-class equality covers only the two constructor fields.
 * RelatedProductsTracker uses that equality to drop repeated impressions.
 */
package com.renmero.mobile.android.lib.product.recommend.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import com.renmero.mobile.android.webanalytics.EventTyped
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonImpressionEventV1
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonImpressionEventV1Fields
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonImpressionEventV1Name
import com.renmero.mobile.android.webanalytics.RelatedProductsButtonImpressionEventV1PageComponent
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

internal data class RelatedProductsButtonImpressionEvent(
    val pageViewId: UUID,
    val triggerProductId: String
) : AnalyticsEvent(), WebSessionProvider {

    override val sessionId: UUID
        get() = pageViewId

    /**
     * createdAt is taken each time session is read, not when the event is built. It is ISO-8601
     * text truncated to whole seconds.
     */
    override val session: EventTyped
        get() = RelatedProductsButtonImpressionEventV1(
            listOf(
                RelatedProductsButtonImpressionEventV1PageComponent(
                    createdAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                    fields = RelatedProductsButtonImpressionEventV1Fields(
                        triggerProductID = triggerProductId
                    ),
                    type = RelatedProductsButtonImpressionEventV1Name.RelatedProductsButtonImpression
                )
            )
        )
}
