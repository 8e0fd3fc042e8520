/*
 * Maps a subcategory impression to a view-promotion payload for the Firebase reporter. The id
 * becomes the promotion id, the category name becomes the promotion name, and the target URI
 * becomes the target.
 */
package com.renmero.mobile.android.feature.browse.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewPromotionEventV1

data class ViewSubCategoryEvent(
    val eventAction: BrowseEventAction,
    private val id: String,
    private val type: String,
    private val categoryName: String,
    private val creativeName: String,
    private val creativeSlot: String,
    private val linkType: String?,
    private val targetUri: String,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Built again on every read. The content source is always "UNKNOWN", and a null linkType is
     * sent as an empty string.
     */
    override val config: GoogleAnalyticsEvent
        get() = ViewPromotionEventV1(
            contentSource = "UNKNOWN",
            creativeName = creativeName,
            creativeSlot = creativeSlot,
            linkType = linkType.orEmpty(),
            promotionID = id,
            promotionName = categoryName,
            target = targetUri,
        )
}
