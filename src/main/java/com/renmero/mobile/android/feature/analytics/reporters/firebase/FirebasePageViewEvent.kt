/*
 * Wraps a PageViewEvent with cart, region, banner and login details and exposes it as a Google
 * Analytics event through config. gaPageViewEnabled chooses which of two event shapes is built.
 * Both shapes share the page key that pageViewKey builds from the source event's id and suffix.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.PageViewEventV1
import com.renmero.mobile.android.googleanalytics.ScreenViewEventV1
import org.joda.money.Money

data class FirebasePageViewEvent(
    val sourceEvent: PageViewEvent,
    val transactionId: String?,
    val cartValue: Money?,
    val isOrderEdit: Boolean,
    val regionId: String?,
    val regionName: String?,
    val bannerId: String,
    val bannerName: String,
    val isLoggedIn: Boolean,
    val retailerCustomerId: String?,
    val gaPageViewEnabled: Boolean
) : AnalyticsEvent(), FirebaseReporterConfig {

    override val config: GoogleAnalyticsEvent get() {
        val pageKey = pageViewKey()
        return if (gaPageViewEnabled) {
            // Missing values are filled in here: a null cart value becomes 0.0, null region fields
            // become empty strings, and the order is tagged "edit" or "new".
            ScreenViewEventV1(
                bannerId,
                bannerName,
                cartValue?.amount?.toDouble() ?: 0.0,
                retailerCustomerId,
                isLoggedIn,
                transactionId,
                sourceEvent.eventDto().id,
                regionId.orEmpty(),
                regionName.orEmpty(),
                pageKey,
                if (isOrderEdit) "edit" else "new"
            )
        } else {
            PageViewEventV1(isLoggedIn, retailerCustomerId, pageKey, transactionId)
        }
    }

    fun pageViewKey(): String {
        val suffix = sourceEvent.suffix()
        // With id "checkout" and suffix "review" the key is "checkout review", while a null or
        // empty suffix gives just "checkout".
        return if (suffix.isNullOrEmpty()) {
            sourceEvent.eventDto().id
        } else {
            sourceEvent.eventDto().id + " " + suffix
        }
    }
}
