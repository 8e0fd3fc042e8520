/*
 * Builds the Compose render model for the image advert card content that
 * AdvertGridItemMapper.createAdvertModel creates. It wraps that content in a new
 * InGridModuleProductCardComposeModel on each call.
 */
package com.renmero.mobile.android.feature.advertisement.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.advertisement.grid.models.InGridModuleProductCardComposeModel;
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleProductCardContent;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import javax.inject.Inject;

public final class ProductCardModelFactory implements GridRenderModelFactory {
    @Inject
    public ProductCardModelFactory() {
    }


    /**
     * The model is built from the card content alone; the content already holds the banner, its
     * image item and both callbacks.
     */
    public ComposeRenderModel createProductCard(InGridModuleProductCardContent inGridModuleProductCardContent, GridContentMapper gridContentMapper) {
        return new InGridModuleProductCardComposeModel(inGridModuleProductCardContent);
    }

    /**
     * Casts the generic content first, so only InGridModuleProductCardContent may reach this
     * factory; any other content throws ClassCastException.
     */
    @Override // com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        return createProductCard((InGridModuleProductCardContent) gridContent, gridContentMapper);
    }
}
