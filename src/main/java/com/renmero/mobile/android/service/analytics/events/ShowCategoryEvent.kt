/*
 * Turns a category view into one Firebase analytics event. The useGa4Format flag, fixed at
 * construction, picks either a "view_category" payload with the retailer category id and name, or
 * a legacy "universal_analytics_event" payload built from the breadcrumb trail. The breadcrumb
 * path string is computed lazily once and is read only by the legacy payload.
 */
package com.renmero.mobile.android.service.analytics.events

import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.service.analytics.reporters.salesforce.SalesforceReportable

data class ShowCategoryEvent(
    val categoryData: CategoryData,
    val useGa4Format: Boolean
) : FirebaseReportable, SalesforceReportable, Event() {

    /**
     * Breadcrumb names are joined with a leading slash: names A and B give "/A/B", an empty list
     * gives "/", and null breadcrumbs give "".
     */
    val categoryPath: String by lazy {
        categoryData.breadcrumbs?.joinToString("/", prefix = "/") { it.name } ?: ""
    }

    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent =
        if (useGa4Format) buildViewCategoryEvent() else buildUniversalAnalyticsEvent()

    fun buildViewCategoryEvent() =
        FirebaseAnalyticsEvent(
            "view_category",
            bundleOf(
                "id" to categoryData.retailerCategoryId,
                "name" to categoryData.categoryName
            )
        )

    fun buildUniversalAnalyticsEvent() =
        FirebaseAnalyticsEvent(
            "universal_analytics_event",
            bundleOf(
                "eventCategory" to "Catalogue",
                "eventAction" to "ShowCategory",
                "categoryName" to categoryPath
            ).apply {
                // The eventLabel key is only added when breadcrumbs are non-null and non-empty and
                // the last one has a non-null retailerCategoryId; otherwise the bundle has no such
                // key.
                categoryData.breadcrumbs?.lastOrNull()?.retailerCategoryId?.let { putString("eventLabel", it) }
            }
        )
}
