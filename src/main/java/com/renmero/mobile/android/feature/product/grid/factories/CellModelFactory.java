/*
 * Builds a ProductCellComposeModel from product cell grid content. The generic entry point casts
 * the content to ProductCellContent and passes it to the typed method, which wraps it.
 */
package com.renmero.mobile.android.feature.product.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.product.grid.models.ProductCellComposeModel;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent;
import javax.inject.Inject;

public final class CellModelFactory implements GridRenderModelFactory {
    @Inject
    public CellModelFactory() {
    }

    @Override
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        // Any content that is not a ProductCellContent throws ClassCastException here, so this
        // factory must only receive cell content.
        return createModel((ProductCellContent) gridContent, gridContentMapper);
    }

    public ComposeRenderModel createModel(ProductCellContent productCellContent, GridContentMapper gridContentMapper) {
        // Each call returns a new model around the given content.
        return new ProductCellComposeModel(productCellContent);
    }
}
