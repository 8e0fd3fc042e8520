/*
 * Reports that a recipe collection banner was shown, to Firebase as a view event and to web
 * analytics as a one-impression event batch. serialize builds the batch around buildImpression,
 * which turns the banner id, title and list position into entry fields and adds the grid id only
 * when one is present. The batch carries this event's session id, which is the page view id, and
 * its eventId, so both reporters describe one occurrence.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewRecipeCollectionCardEventV1
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner
import java.util.UUID

data class RecipeCollectionAdBannerImpressionEvent(
    private val banner: CollectionBanner,
    private val pageViewId: UUID,
    private val list: String,
    private val index: Int,
    private val gridId: String?
) : AnalyticsEvent(), FirebaseReporterConfig, WebEventSerializer {

    /**
     * Carries the same four fields as the click event's Firebase payload, but as a view event; the
     * index is converted to Double, so 3 becomes 3.0.
     */
    override val config: GoogleAnalyticsEvent
        get() =
            ViewRecipeCollectionCardEventV1(
                id = banner.collectionId,
                index = index.toDouble(),
                list = list,
                name = banner.title
            )

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val eventBatch =
            EventBatch(
                sessionId = sessionId,
                impressions = listOf(buildImpression(this))
            ).apply {
                // The qualified this is needed because inside apply a bare eventId would refer to
                // the batch's own property rather than this event's.
                eventId = this@RecipeCollectionAdBannerImpressionEvent.eventId
            }
        return eventBatch.serialize(config)
    }

    /**
     * Takes the event as a parameter rather than reading this; serialize passes itself, so parent
     * and this are the same object on that path.
     */
    fun buildImpression(
        parent: RecipeCollectionAdBannerImpressionEvent
    ): ImpressionPayload {
        // SEQUENCE carries the position as text, so index 4 is sent as "4", while the Firebase
        // event gets 4.0.
        val entries =
            mutableListOf(
                EntryField(EntryFieldKey.RECIPE_COLLECTION_ID, parent.banner.collectionId),
                EntryField(EntryFieldKey.RECIPE_COLLECTION_NAME, parent.banner.title),
                EntryField(EntryFieldKey.SEQUENCE, parent.index.toString())
            ).apply {
                // The grid id entry is only sent when one is present.
                parent.gridId?.let {
                    add(EntryField(EntryFieldKey.GRID_ID, it))
                }
            }
        return ImpressionPayload(
            entryType = EntryType.RECIPE_COLLECTION_IMPRESSION,
            entryFields = entries
        )
    }
}
