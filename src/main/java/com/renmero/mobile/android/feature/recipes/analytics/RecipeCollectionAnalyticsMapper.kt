/*
 * Turns a RecipeCollectionItem and its page and group context into a click or impression event. It
 * copies fields straight across with no lookups or stored state, so each result depends only on
 * the arguments. The two methods share one mapping and differ in how the position is handled and
 * in the name of the group data field.
 */
package com.renmero.mobile.android.feature.recipes.analytics

import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionClickEvent
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionImpressionEvent
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import java.util.UUID
import javax.inject.Inject

/**
 * The collection's id, title and recipe count go into the event; the group's analytics name is
 * the event's list. A collection impression without a position is reported at 0, as the click
 * event reports a missing index.
 */
class RecipeCollectionAnalyticsMapper @Inject constructor() : IRecipeCollectionAnalyticsMapper {

    /**
     * The index stays nullable in the click event. For example, a card with no index produces
     * index = null here, while the impression for the same card reports 0.
     */
    override fun createCollectionClickEvent(
        pageViewId: UUID,
        collectionItem: RecipeCollectionItem,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        collectionIndex: Int?,
        groupAnalyticsName: String,
    ): RecipeCollectionClickEvent = RecipeCollectionClickEvent(
        collectionId = collectionItem.collectionId,
        collectionName = collectionItem.title,
        recipeCount = collectionItem.numberOfRecipes,
        list = groupAnalyticsName,
        index = collectionIndex,
        recipeGroupAnalyticsData = groupAnalyticsData,
        pageViewId = pageViewId,
    )

    /**
     * The group context goes into groupAnalyticsData here but into recipeGroupAnalyticsData in the
     * click event. For example, a sequence of null becomes 0 and a sequence of 4 stays 4.
     */
    override fun createCollectionImpressionEvent(
        pageViewId: UUID,
        collectionItem: RecipeCollectionItem,
        groupAnalyticsData: RecipeGroupAnalyticsData?,
        collectionSequence: Int?,
        groupAnalyticsName: String,
    ): RecipeCollectionImpressionEvent = RecipeCollectionImpressionEvent(
        collectionId = collectionItem.collectionId,
        collectionName = collectionItem.title,
        recipeCount = collectionItem.numberOfRecipes,
        list = groupAnalyticsName,
        index = collectionSequence ?: 0,
        groupAnalyticsData = groupAnalyticsData,
        pageViewId = pageViewId,
    )
}
