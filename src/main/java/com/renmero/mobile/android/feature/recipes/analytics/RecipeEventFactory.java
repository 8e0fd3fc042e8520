/*
 * Builds impression and click events for recipe collections from a RecipeCollectionItem. Both
 * builders copy its collection ID, title and recipe count, then add the visibility, position,
 * group data and page view ID in the same order. They differ only in how they handle a missing
 * position.
 */
package com.renmero.mobile.android.feature.recipes.analytics;

import javax.inject.Inject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionClickEvent;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeCollectionImpressionEvent;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData;

import java.util.UUID;

public final class RecipeEventFactory {
    @Inject
    public RecipeEventFactory() {
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * A null itemPosition becomes 0, so the impression event always receives a number.
     */
    @NonNull
    public RecipeCollectionImpressionEvent buildCollectionImpressionEvent(
            @NonNull UUID pageViewId,
            @NonNull RecipeCollectionItem item,
            @Nullable RecipeGroupAnalyticsData groupAnalyticsData,
            @Nullable Integer itemPosition,
            @NonNull String mobileVisibility
    ) {
        return new RecipeCollectionImpressionEvent(
                item.getCollectionId(),
                item.getTitle(),
                item.getNumberOfRecipes(),
                mobileVisibility,
                itemPosition != null ? itemPosition : 0,
                groupAnalyticsData,
                pageViewId
        );
    }
    /**
     * Unlike the impression builder, this passes a null itemPosition through to the click event as
     * null.
     */
    @NonNull
    public RecipeCollectionClickEvent buildCollectionClickEvent(
            @NonNull UUID pageViewId,
            @NonNull RecipeCollectionItem item,
            @Nullable RecipeGroupAnalyticsData groupAnalyticsData,
            @Nullable Integer itemPosition,
            @NonNull String mobileVisibility
    ) {
        return new RecipeCollectionClickEvent(
                item.getCollectionId(),
                item.getTitle(),
                item.getNumberOfRecipes(),
                mobileVisibility,
                itemPosition,
                groupAnalyticsData,
                pageViewId
        );
    }
}
