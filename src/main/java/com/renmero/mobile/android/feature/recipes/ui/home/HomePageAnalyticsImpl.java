/*
 * Builds analytics event objects for the recipes home page. The browse-collections card click and
 * search input focus become PageEvents here, each with a fixed type code, a description, an empty
 * list and the caller's UUID. Collection events are delegated to the injected RecipeEventFactory
 * and recipe events to the injected DefaultRecipeEventMapper, with every argument passed through
 * unchanged and in the same order. The class keeps no mutable state, so its methods can be called
 * in any order.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import javax.inject.Inject;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper;
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventFactory;
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventMapper;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionClickEvent;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionImpressionEvent;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemClickEvent;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Of the methods here, only mapRecipeClickedEvent is marked as an override of RecipeEventMapper.
 */
public final class HomePageAnalyticsImpl implements RecipeEventMapper {

    public final DefaultRecipeEventMapper analytics;
    public final RecipeEventFactory events;

    /**
     * Combines the DEFAULT_VALUE constants of the two collaborator types with a bitwise OR, fixed
     * when the class loads.
     */
    public static final int STABILITY_FLAGS = RecipeEventFactory.DEFAULT_VALUE | DefaultRecipeEventMapper.DEFAULT_VALUE;

    @Inject

    public HomePageAnalyticsImpl(@NotNull DefaultRecipeEventMapper analytics, @NotNull RecipeEventFactory events) {
        this.analytics = analytics;
        this.events = events;
    }

    @NotNull
    public final PageEvent browseCollectionsClickEvent(@NotNull UUID id) {
        return new PageEvent(id, new PageEvent.Type("RECIPES_COLLECTIONS_BROWSE_BUTTON_CLICKED", "User Clicked on Browse Collections Card from Recipe Homepage"), CollectionsKt.emptyList());
    }

    /**
     * Returns a click event by forwarding to RecipeEventFactory.buildCollectionClickEvent; the
     * nullable num is passed on as is.
     */
    @NotNull
    public RecipeCollectionClickEvent buildCollectionEvent(@NotNull UUID id, @NotNull RecipeCollectionItem recipeCollection, @Nullable RecipeGroupAnalyticsData recipeGroupAnalyticsData, @Nullable Integer num, @NotNull String pageViewId) {
        return this.events.buildCollectionClickEvent(id, recipeCollection, recipeGroupAnalyticsData, num, pageViewId);
    }

    /**
     * Returns an impression event, not a click event: the call goes to
     * RecipeEventFactory.buildCollectionImpressionEvent with the same five arguments.
     */
    @NotNull
    public RecipeCollectionImpressionEvent buildCollectionClickEvent(@NotNull UUID id, @NotNull RecipeCollectionItem recipeCollection, @Nullable RecipeGroupAnalyticsData recipeGroupAnalyticsData, @Nullable Integer num, @NotNull String pageViewId) {
        return this.events.buildCollectionImpressionEvent(id, recipeCollection, recipeGroupAnalyticsData, num, pageViewId);
    }

    @NotNull
    public RecipeItemImpressionEvent buildRecipeEvent(@NotNull UUID id, @NotNull RecipeItem recipe, @Nullable RecipeCollection recipeCollection, @Nullable RecipeGroupAnalyticsData recipeGroupAnalyticsData, @NotNull String pageViewId, int index) {
        return this.analytics.createRecipeViewedEvent(id, recipe, recipeCollection, recipeGroupAnalyticsData, pageViewId, index);
    }

    /**
     * Unlike the other builders, this one accepts a null pageViewId. It also takes a separate
     * parentViewId, and hands all six arguments to the mapper unchanged.
     */
    @Override
    @NotNull
    public RecipeItemClickEvent mapRecipeClickedEvent(@NotNull UUID id, @Nullable String pageViewId, @NotNull RecipeItem recipe, @NotNull String parentViewId, int index, @Nullable RecipeGroupAnalyticsData data) {
        return this.analytics.mapRecipeClickedEvent(id, pageViewId, recipe, parentViewId, index, data);
    }

    @NotNull
    public final PageEvent searchFocusEvent(@NotNull UUID id) {
        return new PageEvent(id, new PageEvent.Type("RECIPE_SEARCH_INPUT_FOCUS", "The Recipe Search Input Bar gained Focus"), CollectionsKt.emptyList());
    }
}
