/*
 * Describes a tap on the star rating as a Firebase-only analytics event with no web serialization.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.StarRatingClickEventV1

data class StarRatingClickedEvent(
    private val retailerProductId: String,
    private val starRating: Float,
) : AnalyticsEvent(), FirebaseReporterConfig {
    /**
     * Built anew on each access, with the Float rating widened to Double, e.g. 4.5f becomes 4.5.
     */
    override val config: GoogleAnalyticsEvent
        get() = StarRatingClickEventV1(
            rating = starRating.toDouble(),
            retailerProductID = retailerProductId,
        )
}
