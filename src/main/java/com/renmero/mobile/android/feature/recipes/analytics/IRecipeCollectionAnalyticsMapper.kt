/*
 * Declares how a recipe collection card becomes its click and impression analytics events;
 * RecipeCollectionAnalyticsMapper implements it.
 */
package com.renmero.mobile.android.feature.recipes.analytics

import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionClickEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import java.util.UUID

/**
 * Builds the click and impression events of recipe collection cards.
 */
interface IRecipeCollectionAnalyticsMapper {
    /**
     * The card's position is nullable, and groupAnalyticsName names the list the card belongs to.
     */
    fun createCollectionClickEvent(
        pageViewId: UUID,
        collectionItem: RecipeCollectionItem,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        collectionIndex: Int?,
        groupAnalyticsName: String,
    ): RecipeCollectionClickEvent

    /**
     * Takes the same inputs as the click, except that the nullable position is called a sequence.
     */
    fun createCollectionImpressionEvent(
        pageViewId: UUID,
        collectionItem: RecipeCollectionItem,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        collectionSequence: Int?,
        groupAnalyticsName: String,
    ): RecipeCollectionImpressionEvent
}
