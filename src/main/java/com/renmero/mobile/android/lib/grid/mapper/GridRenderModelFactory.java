/*
 * Builds a render model for one content type; the mapper argument lets it map nested content.
 */
package com.renmero.mobile.android.lib.grid.mapper;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

public interface GridRenderModelFactory {

    public ComposeRenderModel createRenderModel(GridContent content, GridContentMapper mapper);
}
