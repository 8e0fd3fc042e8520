/*
 * Builds the Compose render model for shoppable banner content. Unlike most of the other factories
 * here, it passes the GridContentMapper on to ShoppableBannerComposeModel together with the
 * content, creating a new model on each call.
 */
package com.renmero.mobile.android.feature.advertisement.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.advertisement.grid.models.ShoppableBannerComposeModel;
import com.renmero.mobile.android.lib.advertisement.grid.content.ShoppableBannerContent;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import javax.inject.Inject;

public final class AdvertRowModelFactory implements GridRenderModelFactory {
    @Inject
    public AdvertRowModelFactory() {
    }


    /**
     * Both arguments go straight into the model, so whatever mapper the renderer supplies is the
     * one the model uses.
     */
    public ComposeRenderModel createAdvertRow(ShoppableBannerContent shoppableBannerContent, GridContentMapper gridContentMapper) {
        return new ShoppableBannerComposeModel(shoppableBannerContent, gridContentMapper);
    }

    /**
     * Casts the generic content first, so only ShoppableBannerContent may reach this factory; any
     * other content throws ClassCastException.
     */
    @Override // com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        return createAdvertRow((ShoppableBannerContent) gridContent, gridContentMapper);
    }
}
