/*
 * Contract for turning one piece of grid content into a Compose render model.
 */
package com.renmero.mobile.android.lib.grid.mapper;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

public interface GridContentMapper {
    ComposeRenderModel map(GridContent content);
}
