/*
 * Declares how a recipe click becomes a RecipeItemClickEvent. It has one required six-argument
 * method and a five-argument default for callers that have no group analytics data.
 */
package com.renmero.mobile.android.feature.recipes.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemClickEvent;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData;

import java.util.UUID;

public interface RecipeEventMapper {
    @NonNull
    RecipeItemClickEvent mapRecipeClickedEvent(
            @NonNull UUID pageViewId,
            @Nullable String collectionId,
            @NonNull RecipeItem recipe,
            @NonNull String collectionPosition,
            int itemPosition,
            @Nullable RecipeGroupAnalyticsData groupVisibilityAnalyticsData
    );

    /**
     * Delegates to the six-argument method with null group data, so an implementation only
     * supplies that method and must accept null for the last argument.
     */
    @NonNull
    default RecipeItemClickEvent mapRecipeClickedEvent(
            @NonNull UUID pageViewId,
            @Nullable String collectionId,
            @NonNull RecipeItem recipe,
            @NonNull String collectionPosition,
            int itemPosition
    ) {
        return mapRecipeClickedEvent(
                pageViewId,
                collectionId,
                recipe,
                collectionPosition,
                itemPosition,
                null
        );
    }
}
