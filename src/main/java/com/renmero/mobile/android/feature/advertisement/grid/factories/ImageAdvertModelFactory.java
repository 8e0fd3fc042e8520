/*
 * Builds the Compose render model for recipe banner content, creating a new
 * RecipeBannerComposeModel on each call. The grid renderer reaches it through the
 * GridRenderModelFactory interface.
 */
package com.renmero.mobile.android.feature.advertisement.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.advertisement.grid.models.RecipeBannerComposeModel;
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeBannerContent;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import javax.inject.Inject;

public final class ImageAdvertModelFactory implements GridRenderModelFactory {
    @Inject
    public ImageAdvertModelFactory() {
    }


    /**
     * The model is built from the recipe banner content alone.
     */
    public ComposeRenderModel createImageAdvert(RecipeBannerContent recipeBannerContent, GridContentMapper gridContentMapper) {
        return new RecipeBannerComposeModel(recipeBannerContent);
    }

    /**
     * Casts the generic content first, so only RecipeBannerContent may reach this factory; any
     * other content throws ClassCastException.
     */
    @Override // com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        return createImageAdvert((RecipeBannerContent) gridContent, gridContentMapper);
    }
}
