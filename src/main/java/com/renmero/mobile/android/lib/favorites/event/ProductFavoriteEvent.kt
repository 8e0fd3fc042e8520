/*
 * Builds the analytics event sent when a product is manually added to or removed from favorites,
 * exposing a Universal Analytics config for the Firebase reporter.
 */
package com.renmero.mobile.android.lib.favorites.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1

data class ProductFavoriteEvent(
    val isFavorite: Boolean,
    val retailerProductId: String,
) : AnalyticsEvent(),
    FirebaseReporterConfig {
    /**
     * Fixed at construction: true gives ManualAddToFavorites and false gives
     * ManualRemoveFromFavorites.
     */
    private val eventName = if (isFavorite) "ManualAddToFavorites" else "ManualRemoveFromFavorites"

    /**
     * A new config is built on each read, in the Favorites category with the retailer product id
     * as the event value.
     */
    override val config: GoogleAnalyticsEvent
        get() =
            UniversalAnalyticsEventEventV1(
                eventAction = eventName,
                eventCategory = "Favorites",
                eventValue = retailerProductId,
            )
}
