/*
 * Builds the Compose render model for in-grid module header content, which is what
 * AdvertGridItemMapper.createContent produces for the header slot of a cell. It creates a new
 * InGridModuleHeaderComposeModel on each call.
 */
package com.renmero.mobile.android.feature.advertisement.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.advertisement.grid.models.InGridModuleHeaderComposeModel;
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleHeaderContent;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import javax.inject.Inject;

public final class HeaderModelFactory implements GridRenderModelFactory {
    @Inject
    public HeaderModelFactory() {
    }


    /**
     * The model is built from the header content alone.
     */
    public ComposeRenderModel createHeader(InGridModuleHeaderContent inGridModuleHeaderContent, GridContentMapper gridContentMapper) {
        return new InGridModuleHeaderComposeModel(inGridModuleHeaderContent);
    }

    /**
     * Casts the generic content first, so only InGridModuleHeaderContent may reach this factory;
     * any other content throws ClassCastException.
     */
    @Override // com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        return createHeader((InGridModuleHeaderContent) gridContent, gridContentMapper);
    }
}
