/*
 * Bundles the injected browse grid builder and Compose grid renderer and exposes both through
 * getters. It also publishes a flag value that is computed once at class load.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import com.renmero.mobile.android.feature.browse.grid.BrowseGridBuilder;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer;

import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;

public final class BrowseItemsLayout {
    public static final int DEFAULT_FLAGS;

    @NotNull
    public final BrowseGridBuilder grid;

    @NotNull
    public final ComposeGridRenderer renderer;

    @Inject
    public BrowseItemsLayout(@NotNull BrowseGridBuilder grid, @NotNull ComposeGridRenderer renderer) {
        this.grid = grid;
        this.renderer = renderer;
    }

    @NotNull
    public final ComposeGridRenderer getRenderer() {
        return this.renderer;
    }

    @NotNull
    public final BrowseGridBuilder getGrid() {
        return this.grid;
    }

    static {
        // DEFAULT_FLAGS is the bitwise OR of the two classes' constants, so every bit set in
        // either constant appears in it; for example 1 | 4 gives 5.
        DEFAULT_FLAGS = ComposeGridRenderer.INITIAL_INDEX | BrowseGridBuilder.gridFlags;
    }
}
