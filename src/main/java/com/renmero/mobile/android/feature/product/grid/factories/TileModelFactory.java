/*
 * Turns product cluster header content into a ProductClusterHeaderComposeModel. The generic entry
 * point casts the content and passes it to the typed method, which builds the model.
 */
package com.renmero.mobile.android.feature.product.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.product.grid.models.ProductClusterHeaderComposeModel;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent;
import javax.inject.Inject;

public final class TileModelFactory implements GridRenderModelFactory {
    @Inject
    public TileModelFactory() {
    }

    @Override
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        // The content must be a ProductClusterHeaderContent; any other GridContent throws
        // ClassCastException at this cast.
        return createModel((ProductClusterHeaderContent) gridContent, gridContentMapper);
    }

    public ComposeRenderModel createModel(ProductClusterHeaderContent productClusterHeaderContent, GridContentMapper gridContentMapper) {
        // A new header model is created on every call.
        return new ProductClusterHeaderComposeModel(productClusterHeaderContent);
    }
}
