/*
 * Bundles the injected grid builder and renderer into one value so they are passed on together;
 * gridFlags is the bitwise OR of ComposeGridRenderer.INITIAL_INDEX and
 * FavoritesGridBuilder.$stable, fixed when the class loads.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.feature.favorites.grid.FavoritesGridBuilder;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer;
import javax.inject.Inject;

public final class FavoritesGridParams {
    public final FavoritesGridBuilder grid;
    public final ComposeGridRenderer renderer;
    public static final int gridFlags = ComposeGridRenderer.INITIAL_INDEX | FavoritesGridBuilder.$stable;

    @Inject
    public FavoritesGridParams(FavoritesGridBuilder grid, ComposeGridRenderer renderer) {
        this.grid = grid;
        this.renderer = renderer;
    }

    public final ComposeGridRenderer getRenderer() {
        return this.renderer;
    }

    public final FavoritesGridBuilder getGrid() {
        return this.grid;
    }
}
