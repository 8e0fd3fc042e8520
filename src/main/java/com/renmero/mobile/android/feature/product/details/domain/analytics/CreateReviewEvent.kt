/*
 * Records the user submitting a product review as an analytics event for two reporters. serialize
 * produces a CREATE_REVIEW web page event keyed by the page view id, and config produces a Google
 * Analytics review event. Both are rebuilt on each access from the same four constructor values.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.CreateReviewEventV1
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import java.util.UUID

/**
 * retailerCustomerId is nullable, and the two outputs below handle a null value in different ways.
 */
data class CreateReviewEvent(
    private val pageViewId: UUID,
    val retailerProductId: String,
    val retailerCustomerId: String?,
    val rating: Float,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override val sessionId: UUID
        get() = pageViewId

    /**
     * A null customer id is sent as an empty string, so the customerId attribute is always
     * present. The rating goes through Float.toString, so a rating of 4 becomes "4.0".
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "CREATE_REVIEW",
                description = "User create a product review"
            ),
            attributes = listOf(
                PageEvent.PageAttribute(
                    key = "id",
                    value = retailerProductId,
                ),
                PageEvent.PageAttribute(
                    key = "customerId",
                    value = retailerCustomerId.orEmpty(),
                ),
                PageEvent.PageAttribute(
                    key = "rating",
                    value = rating.toString(),
                ),
            )
        ).apply {
            // Carries this event's eventId over to the page event so the web payload uses the same
            // id.
            this.eventId = this@CreateReviewEvent.eventId
        }.serialize(config)
    }

    /**
     * Unlike the web payload, this event receives the customer id as is, null included. The rating
     * is widened to Double, so 4.5f becomes 4.5.
     */
    override val config: GoogleAnalyticsEvent
        get() = CreateReviewEventV1(
            rating = rating.toDouble(),
            retailerCustomerID = retailerCustomerId,
            retailerProductID = retailerProductId
        )
}
