/*
 * Builds recipe analytics events by handing the arguments straight to the event constructors. The
 * only change made to any value is turning the collection position into a String for impression
 * events.
 */
package com.renmero.mobile.android.feature.recipes.analytics;

import javax.inject.Inject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemClickEvent;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection;

import java.util.UUID;

public final class DefaultRecipeEventMapper implements RecipeEventMapper {
    @Inject
    public DefaultRecipeEventMapper() {
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Implements the six-argument RecipeEventMapper method, which the interface's five-argument
     * default also reaches with null group data; all values go to RecipeItemClickEvent in the
     * order received.
     */
    @NonNull
    @Override
    public RecipeItemClickEvent mapRecipeClickedEvent(
            @NonNull UUID pageViewId,
            @Nullable String collectionId,
            @NonNull RecipeItem recipe,
            @NonNull String visibility,
            int index,
            @Nullable RecipeGroupAnalyticsData groupAnalyticsData
    ) {
        return new RecipeItemClickEvent(pageViewId, collectionId, recipe, visibility, index, groupAnalyticsData);
    }

    /**
     * This method is not declared by RecipeEventMapper. The constructor takes collection before
     * recipe, unlike the parameter order, and collectionPosition goes in as its decimal String, so
     * 4 becomes "4".
     */
    @NonNull
    public RecipeItemImpressionEvent createRecipeViewedEvent(
            @NonNull UUID pageViewId,
            @NonNull RecipeItem recipe,
            @Nullable RecipeCollection collection,
            @Nullable RecipeGroupAnalyticsData groupAnalyticsData,
            @NonNull String visibility,
            int collectionPosition
    ) {
        return new RecipeItemImpressionEvent(
                pageViewId,
                collection,
                recipe,
                visibility,
                String.valueOf(collectionPosition),
                groupAnalyticsData
        );
    }
}
