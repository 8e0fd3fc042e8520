/*
 * Records a tap on a recipe card. config gives a select-recipe-card event built from the banner,
 * the list name and the card index. serialize sends a RECIPE_CLICKED page event whose only
 * attribute is the recipe id.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.RecipeCardType
import com.renmero.mobile.android.googleanalytics.SelectRecipeCardEventV1
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner
import java.util.UUID

public data class RecipeAdBannerClickEvent(
    private val pageViewId: UUID,
    private val banner: RecipeBanner,
    private val list: String,
    private val index: Int,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * As in the impression event, the index is passed as a Double. Servings are optional,
     * while total time is always sent.
     */
    override val config: SelectRecipeCardEventV1 get() = SelectRecipeCardEventV1(
        id = banner.recipeId,
        index = index.toDouble(),
        list = list,
        name = banner.title,
        servings = banner.servings?.number?.toDouble(),
        totalTime = banner.totalTimeMinutes.toDouble(),
        type = RecipeCardType.Recipe,
    )

    /**
     * The session is the page view in which the card was shown.
     */
    override val sessionId: UUID get() = pageViewId

    override fun serialize(webConfig: WebAnalyticsConfig): String {
        val attributes = buildList<PageEvent.PageAttribute> {
            add(PageEvent.PageAttribute("RECIPE_ID", banner.recipeId))
        }
        // This event passes itself and its session to PageEvent, and the JSON output is left to
        // PageEvent.serialize; the popup close event builds its DTO directly instead.
        val pageEvent = PageEvent(
            this,
            this.sessionId,
            "RECIPE_CLICKED",
            "User clicked on a recipe card",
            attributes,
        )
        return pageEvent.serialize(webConfig)
    }
}
