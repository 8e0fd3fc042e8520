/*
 * Builds the Compose render model for product ad banner content, creating a new
 * ProductAdBannerComposeModel on each call. The grid renderer reaches it through the
 * GridRenderModelFactory interface.
 */
package com.renmero.mobile.android.feature.advertisement.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.advertisement.grid.models.ProductAdBannerComposeModel;
import com.renmero.mobile.android.lib.advertisement.grid.content.ProductAdBannerContent;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import javax.inject.Inject;

public final class ProductAdBannerModelFactory implements GridRenderModelFactory {
    @Inject
    public ProductAdBannerModelFactory() {
    }


    /**
     * The model is built from the content alone; the content already holds the banner view state
     * and callbacks that the model uses.
     */
    public ComposeRenderModel createProductAdBanner(ProductAdBannerContent productAdBannerContent, GridContentMapper gridContentMapper) {
        return new ProductAdBannerComposeModel(productAdBannerContent);
    }

    /**
     * Casts the generic content first, so only ProductAdBannerContent may reach this factory; any
     * other content throws ClassCastException.
     */
    @Override // com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        return createProductAdBanner((ProductAdBannerContent) gridContent, gridContentMapper);
    }
}
