/*
 * Wraps a DefaultRecipeEventMapper and forwards both event-building calls to it unchanged. Before
 * forwarding, it null-checks selected arguments with requireNonNull, so a null fails here with
 * NullPointerException instead of inside the mapper. Click events require the session id, recipe
 * item and collection URN. Viewed events require the session id, recipe item and page placement.
 * The collection id, the collection and the group analytics data pass through unchecked.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections;

import javax.inject.Inject;
import static java.util.Objects.requireNonNull;

import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper;
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventMapper;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemClickEvent;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemImpressionEvent;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection;

import java.util.UUID;

public final class CollectionsAnalyticsAdapter implements RecipeEventMapper {
	public final DefaultRecipeEventMapper mapper;

	@Inject

	public CollectionsAnalyticsAdapter(final DefaultRecipeEventMapper mapper) {
		// Rejects a null mapper at construction, so later calls can dereference the final field
		// without a check.
		this.mapper = requireNonNull(mapper);
	}

	@Override
	public RecipeItemClickEvent mapRecipeClickedEvent(
		final UUID collectionSessionId,
		final String collectionId,
		final RecipeItem recipeItem,
		final String collectionUrn,
		final int index,
		final RecipeGroupAnalyticsData groupAnalyticsData
	) {
		return mapper.mapRecipeClickedEvent(
			requireNonNull(collectionSessionId),
			collectionId,
			requireNonNull(recipeItem),
			requireNonNull(collectionUrn),
			index,
			groupAnalyticsData
		);
	}

	public RecipeItemImpressionEvent createRecipeViewedEvent(
		final UUID collectionSessionId,
		final RecipeItem recipeItem,
		final RecipeCollection recipeCollection,
		final RecipeGroupAnalyticsData groupAnalyticsData,
		final String collectionSourcePagePlacement,
		final int index
	) {
		return mapper.createRecipeViewedEvent(
			requireNonNull(collectionSessionId),
			requireNonNull(recipeItem),
			recipeCollection,
			groupAnalyticsData,
			requireNonNull(collectionSourcePagePlacement),
			index
		);
	}

	/**
	 * Re-exports the mapper's DEFAULT_VALUE, so both classes expose one shared constant.
	 */
	public static final int DEFAULT_VALUE = DefaultRecipeEventMapper.DEFAULT_VALUE;
}
