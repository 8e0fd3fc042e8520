/*
 * Turns a tap on the shop-for-ingredients button into analytics payloads: a fixed web page event
 * carrying the recipe id, and a Firebase event carrying both id and name.
 */
package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RecipeShopForIngredientsClickEventV1 as ShopForIngredientsClickEventV1
import java.util.UUID

data class ShopForIngredientsClickedEvent(
    val recipeId: String,
    val recipeName: String,
    val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The page view id serves as the session id, as in the other recipe events.
     */
    override val sessionId: UUID get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig) = PageEvent(
        this,
        sessionId,
        "SHOP_FOR_INGREDIENTS_CLICKED",
        "User Clicked Button to Shop for Ingredients",
        listOf(PageAttribute("RECIPE_ID", recipeId))
    ).serialize(config)

    /**
     * ShopForIngredientsClickEventV1 is the import alias for RecipeShopForIngredientsClickEventV1.
     */
    override val config: GoogleAnalyticsEvent get() = ShopForIngredientsClickEventV1(recipeId, recipeName)
}
