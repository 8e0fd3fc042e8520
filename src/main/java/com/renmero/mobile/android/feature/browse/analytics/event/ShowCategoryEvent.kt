/*
 * Describes a category view for the Firebase reporter and picks one of two Google Analytics shapes
 * by useGa4Format. The GA4 shape spreads the breadcrumb trail over five level slots plus an
 * overflow string. The other shape sends a fixed action and label, with the whole trail joined
 * into one path.
 */
package com.renmero.mobile.android.feature.browse.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.browse.Breadcrumb
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1
import com.renmero.mobile.android.googleanalytics.ViewCategoryEventV1

data class ShowCategoryEvent(
    val breadcrumbs: List<Breadcrumb>,
    val useGa4Format: Boolean,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Lazy, so the path is built only when the older format reads it. Breadcrumbs named A, B, C
     * give "/A/B/C", and an empty list still gives "/" because the prefix is always added.
     */
    private val categoryPath by lazy { breadcrumbs.joinToString("/", prefix = "/") { it.formatBreadcrumb() } }

    override val config: GoogleAnalyticsEvent
        get() = if (useGa4Format) {
            ViewCategoryEventV1(
                id = breadcrumbs.lastOrNull()?.categoryId,
                name = breadcrumbs.lastOrNull()?.name,
                category1 = breadcrumbs.getOrNull(0)?.name,
                category2 = breadcrumbs.getOrNull(1)?.name,
                category3 = breadcrumbs.getOrNull(2)?.name,
                category4 = breadcrumbs.getOrNull(3)?.name,
                category5 = breadcrumbs.getOrNull(4)?.name,
                categoryMore = breadcrumbs.takeIf { it.size > 5 }
                    ?.slice(5..breadcrumbs.lastIndex)
                    ?.joinToString("/") { it.getBreadcrumbName() },
            )
        } else {
            // The last crumb's categoryId is sent, which is null when the trail is empty.
            UniversalAnalyticsEventEventV1("ShowCategory", "Catalogue", breadcrumbs.lastOrNull()?.categoryId, categoryPath)
        }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun Breadcrumb.getBreadcrumbName() = name

    @Suppress("NOTHING_TO_INLINE")
    private inline fun Breadcrumb.formatBreadcrumb() = name
}
