/*
 * Turns a click on a recipe collection banner into an event for two reporters: a Firebase select
 * event built from the banner, its list name and its position, and a web page event keyed by the
 * page view id. Both payloads are derived from the same four constructor values whenever they are
 * read, so nothing is cached between reporters.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.SelectRecipeCollectionCardEventV1
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner
import java.util.UUID

data class RecipeCollectionAdBannerClickEvent(
    private val banner: CollectionBanner,
    private val list: String,
    private val index: Int,
    private val pageViewId: UUID
) : AnalyticsEvent(), FirebaseReporterConfig, WebEventSerializer {

    /**
     * The Firebase click event takes the index as a Double.
     */
    override val config: SelectRecipeCollectionCardEventV1
        get() =
            SelectRecipeCollectionCardEventV1(
                id = banner.collectionId,
                index = index.toDouble(),
                list = list,
                name = banner.title
            )

    /**
     * The reported session id is the page view id passed in, fixed for the life of this event.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // Only the collection id goes into the web payload; the title, list and index reach only
        // the Firebase event.
        val pageAttributes =
            mutableListOf(
                PageEvent.PageAttribute(key = "RECIPE_COLLECTION_ID", value = banner.collectionId)
            )
        // Wraps this event with its session id, a fixed event name and description, and the
        // attribute list.
        val pageEvent =
            PageEvent(
                this,
                sessionId,
                "RECIPE_COLLECTION_CLICKED",
                "User Clicked Collection Impression from the Displayed Collections",
                pageAttributes
            )
        // Serialisation is delegated, so the output format is whatever PageEvent produces for the
        // given config.
        return pageEvent.serialize(config)
    }
}
