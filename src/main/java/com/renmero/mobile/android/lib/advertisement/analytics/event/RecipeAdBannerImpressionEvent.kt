/*
 * Records that a recipe card was shown. config gives a view-recipe-card event built from the
 * banner, the list name and the index. serialize takes the single RECIPE_IMPRESSION payload from
 * buildImpression and wraps it in an EventBatch. That batch carries this event's eventId and the
 * page view as its session.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewRecipeCardEventV1
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner
import java.util.UUID

public data class RecipeAdBannerImpressionEvent(
    private val pageViewId: UUID,
    private val banner: RecipeBanner,
    private val list: String,
    private val index: Int,
    private val gridId: String?,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * Unlike the click event, this sends no card type; servings are sent only when present, and
     * total time always is.
     */
    override val config: GoogleAnalyticsEvent get() = ViewRecipeCardEventV1(
        id = banner.recipeId,
        index = index.toDouble(),
        list = list,
        name = banner.title,
        servings = banner.servings?.number?.toDouble(),
        totalTime = banner.totalTimeMinutes.toDouble(),
    )

    /**
     * The session is the page view in which the card was shown.
     */
    override val sessionId: UUID get() = pageViewId

    /**
     * The qualified this is needed because inside apply a bare eventId refers to the batch's own
     * field, so the batch would never get this event's id.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String =
        EventBatch(sessionId, impressions = listOf(this.buildImpression()))
            .apply { eventId = this@RecipeAdBannerImpressionEvent.eventId }
            .serialize(webConfig)

    /**
     * The function is declared as an extension of its own class, so it can only be called where an
     * instance is in scope, as serialize does. The four fields recipe id, name, total time and
     * sequence are always sent, in that order; an index of 3 is sent as "3".
     */
    public fun RecipeAdBannerImpressionEvent.buildImpression(): EventBatch.ImpressionPayload {
        val entryFields = mutableListOf(
            EventBatch.ImpressionPayload.EntryField(
                EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RECIPE_ID,
                banner.recipeId,
            ),
            EventBatch.ImpressionPayload.EntryField(
                EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RECIPE_NAME,
                banner.title,
            ),
            EventBatch.ImpressionPayload.EntryField(
                EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RECIPE_TOTAL_TIME,
                banner.totalTimeMinutes.toString(),
            ),
            EventBatch.ImpressionPayload.EntryField(
                EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SEQUENCE,
                index.toString(),
            ),
        )
        // The serves field is added only when servings are known, using the number as text.
        banner.servings?.also {
            entryFields.add(
                EventBatch.ImpressionPayload.EntryField(
                    EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RECIPE_SERVES,
                    it.number.toString(),
                ),
            )
        }
        // The grid id is added last, and only when present.
        gridId?.also {
            entryFields.add(
                EventBatch.ImpressionPayload.EntryField(
                    EventBatch.ImpressionPayload.EntryField.EntryFieldKey.GRID_ID,
                    it,
                ),
            )
        }

        // The field list keeps the order in which the fields were added.
        return EventBatch.ImpressionPayload(
            entryType = EventBatch.ImpressionPayload.EntryType.RECIPE_IMPRESSION,
            entryFields = entryFields,
        )
    }
}
