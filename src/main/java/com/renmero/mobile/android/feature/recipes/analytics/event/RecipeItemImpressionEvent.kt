/*
 * Reports that a recipe card was shown in a list. serialize wraps a single recipe impression in an
 * EventBatch for the web reporter, and config builds the Google Analytics recipe-list view event
 * for Firebase. The optional collection, group data and servings each add fields only when
 * non-null. Unlike in the collection events, index is held as text: it is used as-is in the
 * impression and parsed to a number for config.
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
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewRecipeListEventV1
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import java.util.UUID

data class RecipeItemImpressionEvent(
    val pageViewId: UUID,
    val recipeCollection: RecipeCollection?,
    val recipeItem: RecipeItem,
    val list: String,
    val index: String,
    val groupAnalyticsData: RecipeGroupAnalyticsData?,
) : AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    /**
     * The qualified this names this event inside apply; copying eventId ties the batch to this
     * event's ID.
     */
    override fun serialize(config: WebAnalyticsConfig): String = EventBatch(
        sessionId = this@RecipeItemImpressionEvent.sessionId,
        impressions = listOf(this@RecipeItemImpressionEvent.buildRecipeImpression()),
    ).apply {
        eventId = this@RecipeItemImpressionEvent.eventId
    }.serialize(config)

    override val config: GoogleAnalyticsEvent get() =
        ViewRecipeListEventV1(
            collectionID = recipeCollection?.collectionId,
            groupSequence = groupAnalyticsData?.sequence?.toDouble(),
            groupType = groupAnalyticsData?.type?.name,
            id = recipeItem.recipeId,
            index = index.toDouble(),
            list = list,
            name = recipeItem.title,
            servings = recipeItem.servings?.number?.toDouble(),
            totalTime = recipeItem.totalTimeMinutes.toDouble(),
        )

    override val sessionId: UUID get() = pageViewId

    // Recipe fields first; group, collection and servings entries only when present.
    fun RecipeItemImpressionEvent.buildRecipeImpression(): ImpressionPayload {
        // These four entries are always present, and SEQUENCE is fourth here rather than last as
        // in the collection impression.
        val entries = mutableListOf(
            EntryField(EntryFieldKey.RECIPE_ID, recipeItem.recipeId),
            EntryField(EntryFieldKey.RECIPE_NAME, recipeItem.title),
            EntryField(EntryFieldKey.RECIPE_TOTAL_TIME, recipeItem.totalTimeMinutes.toString()),
            EntryField(EntryFieldKey.SEQUENCE, index),
        )
        groupAnalyticsData?.let { data ->
            entries.add(EntryField(EntryFieldKey.GROUP_NAME, data.name))
            entries.add(EntryField(EntryFieldKey.GROUP_TYPE, data.type.name))
            entries.add(EntryField(EntryFieldKey.GROUP_SEQUENCE, data.sequence.toString()))
        }
        // The collection's ID and name are added together, or neither is added when
        // recipeCollection is null.
        recipeCollection?.let { entries.add(EntryField(EntryFieldKey.RECIPE_COLLECTION_ID, it.collectionId)) }
        recipeCollection?.let { entries.add(EntryField(EntryFieldKey.RECIPE_COLLECTION_NAME, it.collectionTitle)) }
        recipeItem.servings?.let { entries.add(EntryField(EntryFieldKey.RECIPE_SERVES, it.number.toString())) }
        // Example: group data, a collection and servings of 4 give 4 + 3 + 2 + 1 = 10 entries;
        // with none of them, the payload holds only the first four.
        return ImpressionPayload(EntryType.RECIPE_IMPRESSION, entries)
    }
}
