/*
 * Reports that a recipe collection was shown. serialize wraps a single impression payload in an
 * EventBatch for the web reporter, and config builds the Google Analytics collection-list view
 * event for Firebase. Both carry the collection ID, name and display index, and group fields
 * appear only when groupAnalyticsData is set. buildCollectionImpression is a member extension, so
 * it can only be called with this event in scope, as serialize does.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewRecipeCollectionListEventV1
import java.util.UUID

data class RecipeCollectionImpressionEvent(
    val collectionId: String,
    val collectionName: String,
    val recipeCount: Int,
    val list: String,
    val index: Int,
    val groupAnalyticsData: RecipeGroupAnalyticsData?,
    val pageViewId: UUID,
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    /**
     * Inside apply, plain this refers to the batch, so the qualified this is needed to reach the
     * event; copying eventId makes the batch carry this event's ID.
     */
    override fun serialize(config: WebAnalyticsConfig): String = EventBatch(
        sessionId = this@RecipeCollectionImpressionEvent.sessionId,
        impressions = listOf(this@RecipeCollectionImpressionEvent.buildCollectionImpression()),
    ).apply {
        eventId = this@RecipeCollectionImpressionEvent.eventId
    }.serialize(config)

    /**
     * Group sequence and type are null when there is no group data. groupType comes from
     * toString() here, while the web impression uses the name property.
     */
    override val config: GoogleAnalyticsEvent get() =
        ViewRecipeCollectionListEventV1(
            groupSequence = groupAnalyticsData?.sequence?.toDouble(),
            groupType = groupAnalyticsData?.type?.toString(),
            id = collectionId,
            index = index.toDouble(),
            list = list,
            name = collectionName,
            recipeCount = recipeCount.toDouble(),
        )

    override val sessionId: UUID get() = pageViewId

    // Collection fields, optional group fields, then the display position.
    fun RecipeCollectionImpressionEvent.buildCollectionImpression(): ImpressionPayload {
        // Example: index 2 with no group data gives three entries: ID, name, then SEQUENCE "2".
        // With group data, the type, sequence and name entries sit between the name and SEQUENCE.
        val entries = mutableListOf(
            EntryField(EntryFieldKey.RECIPE_COLLECTION_ID, collectionId),
            EntryField(EntryFieldKey.RECIPE_COLLECTION_NAME, collectionName),
        )
        groupAnalyticsData?.let { data ->
            entries.addAll(
                mutableListOf(
                    EntryField(EntryFieldKey.GROUP_TYPE, data.type.name),
                    EntryField(EntryFieldKey.GROUP_SEQUENCE, data.sequence.toString()),
                    EntryField(EntryFieldKey.GROUP_NAME, data.name),
                ),
            )
        }
        entries.add(EntryField(EntryFieldKey.SEQUENCE, index.toString()))
        return ImpressionPayload(EntryType.RECIPE_COLLECTION_IMPRESSION, entries)
    }
}
