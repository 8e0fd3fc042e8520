/*
 * Bundles the search grid builder, the grid engine and the Compose grid renderer into one
 * injectable object, with a getter for each.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.grid.engine.GridEngine;
import com.renmero.mobile.android.feature.search.grid.SearchGridBuilder;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer;

public final class SearchResultsDependencies {
    @javax.inject.Inject
    public SearchResultsDependencies(SearchGridBuilder gridDataSource, GridEngine gridEngine, ComposeGridRenderer renderer) {
        this.gridDataSource = gridDataSource;
        this.gridEngine = gridEngine;
        this.renderer = renderer;
    }

    public final SearchGridBuilder gridDataSource;

    public final SearchGridBuilder getGridDataSource() {
        return gridDataSource;
    }

    public final GridEngine gridEngine;

    public final GridEngine getGridEngine() {
        return gridEngine;
    }

    public final ComposeGridRenderer renderer;

    public final ComposeGridRenderer getRenderer() {
        return renderer;
    }

    /**
     * GRID_FLAGS is the bitwise OR of the three classes' constants, fixed when the class
     * initialises.
     */
    public static final int GRID_FLAGS = GridEngine.$stable | SearchGridBuilder.FLAG_MASK | ComposeGridRenderer.$stable;
}
