/*
 * Turns product carousel grid content into a CarouselComposeModel for the grid renderer. The
 * generic entry point casts the content and passes it on to the typed method, which wraps it in
 * the model.
 */
package com.renmero.mobile.android.feature.product.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.product.grid.models.CarouselComposeModel;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent;
import javax.inject.Inject;

public final class CarouselModelFactory implements GridRenderModelFactory {
    @Inject
    public CarouselModelFactory() {
    }

    @Override
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        // The cast fails with ClassCastException unless the content is a ProductCarouselContent,
        // so the factory must be used only for that content type.
        return createModel((ProductCarouselContent) gridContent, gridContentMapper);
    }

    public ComposeRenderModel createModel(ProductCarouselContent productCarouselContent, GridContentMapper gridContentMapper) {
        // A new model is built on every call, holding the content as it is.
        return new CarouselComposeModel(productCarouselContent);
    }
}
