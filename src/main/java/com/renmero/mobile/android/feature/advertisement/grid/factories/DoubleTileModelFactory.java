/*
 * Builds the Compose render model for double tile content. It is the only factory here that holds
 * a dependency: every model it creates gets the same AdvertBannerMapper, along with the content
 * and the renderer's GridContentMapper.
 */
package com.renmero.mobile.android.feature.advertisement.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.DoubleTileComposeModel;
import com.renmero.mobile.android.lib.advertisement.grid.content.DoubleTileContent;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

public final class DoubleTileModelFactory implements GridRenderModelFactory {

    /**
     * Same value as AdvertGridItemMapper.mapperTypeId, since both read AdvertBannerMapper.$stable.
     */
    public static final int modelTypeId = AdvertBannerMapper.$stable;

    /**
     * Shared by every DoubleTileComposeModel this factory creates; the factory itself never calls
     * it.
     */
    public final AdvertBannerMapper mapper;

    public DoubleTileModelFactory(AdvertBannerMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Casts the generic content first, so only DoubleTileContent may reach this factory; any other
     * content throws ClassCastException.
     */
    @Override // com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
    public ComposeRenderModel createRenderModel(GridContent gridContent, GridContentMapper gridContentMapper) {
        return createDoubleTile((DoubleTileContent) gridContent, gridContentMapper);
    }

    /**
     * Creates a new model on each call with the content, the held mapper and the
     * GridContentMapper.
     */
    public ComposeRenderModel createDoubleTile(DoubleTileContent content, GridContentMapper gridContentMapper) {
        return new DoubleTileComposeModel(content, this.mapper, gridContentMapper);
    }
}
