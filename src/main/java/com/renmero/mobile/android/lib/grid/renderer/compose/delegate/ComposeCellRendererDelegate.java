/*
 * Callbacks that draw a grid's footer space, a cell at a given index, or a placeholder for a cell;
 * each also takes a modifier, a composer and a changed-flags int.
 */
package com.renmero.mobile.android.lib.grid.renderer.compose.delegate;

import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItem;

public interface ComposeCellRendererDelegate {
    void renderFooter(GridItem.Space space, r modifier, androidx.compose.runtime.r composer, int changed);

    void renderItem(GridItem.Cell cell, int index, r modifier, androidx.compose.runtime.r composer, int changed);

    void renderPlaceholder(GridItem.Cell cell, int index, r modifier, androidx.compose.runtime.r composer, int changed);
}
