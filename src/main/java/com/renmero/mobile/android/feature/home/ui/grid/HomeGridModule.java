/*
 * Pairs the grid layout processor with the Compose renderer that displays its output and exposes
 * both through getters.
 */
package com.renmero.mobile.android.feature.home.ui.grid;

import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer;

/**
 * Holds all the required parts of the home grid module.
 */
public final class HomeGridModule {
    /**
     * Combines the renderer's initial index with the processor's layout flags by bitwise OR.
     */
    public static final int MODULE_FLAGS = ComposeGridRenderer.INITIAL_INDEX | GridLayoutProcessor.LAYOUT_FLAGS;
    public final GridLayoutProcessor gridModule;
    public final ComposeGridRenderer renderer;

    public HomeGridModule(GridLayoutProcessor gridModule, ComposeGridRenderer renderer) {
        this.gridModule = gridModule;
        this.renderer = renderer;
    }

    public final ComposeGridRenderer getRenderer() {
        return renderer;
    }

    public final GridLayoutProcessor getGridModule() {
        return gridModule;
    }
}
