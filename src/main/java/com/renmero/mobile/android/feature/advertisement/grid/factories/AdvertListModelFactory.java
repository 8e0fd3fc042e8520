/*
 * Builds the Compose render model for recipe collection banner content, creating a new
 * RecipeCollectionBannerComposeModel on each call. The grid renderer reaches it through the
 * GridRenderModelFactory interface.
 */
package com.renmero.mobile.android.feature.advertisement.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.advertisement.grid.models.RecipeCollectionBannerComposeModel;
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeCollectionBannerContent;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import javax.inject.Inject;

public final class AdvertListModelFactory implements GridRenderModelFactory {
    /**
     * Has no dependencies, so the injector can build it without bindings.
     */
    @Inject
    public AdvertListModelFactory() {
    }


    /**
     * The model is built from the content alone.
     */
    public ComposeRenderModel createAdvertList(RecipeCollectionBannerContent recipeCollectionBannerContent, GridContentMapper gridContentMapper) {
        return new RecipeCollectionBannerComposeModel(recipeCollectionBannerContent);
    }

    /**
     * Casts the generic content before delegating, so this factory may only be handed
     * RecipeCollectionBannerContent; anything else throws ClassCastException.
     */
    @Override // com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        return createAdvertList((RecipeCollectionBannerContent) gridContent, gridContentMapper);
    }
}
