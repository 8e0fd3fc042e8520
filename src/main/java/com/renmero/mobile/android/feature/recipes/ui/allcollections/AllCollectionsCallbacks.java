/*
 * Declares five callbacks: item click and impression, resume, refresh and content-block opening.
 * Unlike clicks, impressions take a boxed Integer index that may be null.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections;

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem;

public interface AllCollectionsCallbacks {
	void onCollectionItemClicked(final RecipeCollectionItem collectionItem, final int index);

	void onCollectionItemImpression(final RecipeCollectionItem collectionItem, final Integer index);

	void onResumed();

	void onRefresh();

	void onContentBlockOpened();
}
