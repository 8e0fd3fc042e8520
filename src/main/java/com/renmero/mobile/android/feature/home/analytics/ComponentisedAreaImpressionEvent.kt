/*
 * Describes one impression of a componentised home area as an analytics event for the Firebase
 * reporter. Equality, hashing and toString all use the three constructor fields. Each time config
 * is read, it builds a new ViewComponentizedHomepageEventV1 from the area's id and name, plus a
 * page type taken from the login state.
 */
package com.renmero.mobile.android.feature.home.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewComponentizedHomepageEventV1

class ComponentisedAreaImpressionEvent(
    val areaId: String,
    val areaName: String,
    val isLoggedIn: Boolean,
) : AnalyticsEvent(), FirebaseReporterConfig {

    override val config: GoogleAnalyticsEvent
        get() = ViewComponentizedHomepageEventV1(
            id = areaId,
            name = areaName,
            type = if (isLoggedIn) {
                "loggedInHomePage"
            } else {
                "loggedOutHomePage"
            },
        )

    /**
     * Two impressions of the same area, with the same name and login state, compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentisedAreaImpressionEvent) return false

        if (areaId != other.areaId) return false
        if (areaName != other.areaName) return false
        return isLoggedIn == other.isLoggedIn
    }

    override fun hashCode(): Int {
        var result = areaId.hashCode()
        result = 31 * result + areaName.hashCode()
        result = 31 * result + isLoggedIn.hashCode()
        return result
    }

    override fun toString(): String =
        "ComponentisedAreaImpressionEvent(id=$areaId, name=$areaName, isLoggedIn=$isLoggedIn)"
}
