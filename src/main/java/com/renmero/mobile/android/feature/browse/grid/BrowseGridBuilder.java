/*
 * Turns promotions, product clusters and banner groups into a laid-out list of grid items through
 * a fixed chain of injected collaborators. Products are first flattened into per-product rows. The
 * advertisement rules merge them with promotions and banners. The grid mapper and the item
 * sequencer then both work through one queue created for each call, and the grid engine lays out
 * the result.
 */
package com.renmero.mobile.android.feature.browse.grid;

import com.renmero.mobile.android.core.grid.engine.GridEngine;
import com.renmero.mobile.android.core.grid.engine.GridItemQueue;
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer;
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules;

import java.util.List;
import javax.inject.Inject;
import kotlin.collections.SetsKt;

public final class BrowseGridBuilder {
    /**
     * Bitwise OR of the constants that the collaborator classes expose; it is kept as a single
     * combined value.
     */
    public static final int gridFlags = GridEngine.$stable | BrowseGridMapper.$stable | AdvertisementGridRules.DEFAULT_ITEM_TYPE | GridItemSequencer.DEFAULT_INDEX | ProductRowMapper.stableFlags;
    public final AdvertisementGridRules advertisementRules;
    public final GridEngine gridEngine;
    public final GridItemSequencer layoutProcessor;
    public final ProductRowMapper productMapper;
    public final BrowseGridMapper rowsProcessor;

    @Inject
    public BrowseGridBuilder(ProductRowMapper productMapper, AdvertisementGridRules advertisementRules, BrowseGridMapper rowsProcessor, GridEngine gridEngine, GridItemSequencer layoutProcessor) {
        this.productMapper = productMapper;
        this.advertisementRules = advertisementRules;
        this.rowsProcessor = rowsProcessor;
        this.gridEngine = gridEngine;
        this.layoutProcessor = layoutProcessor;
    }

    /**
     * The order matters, because each stage consumes the previous stage's list: rows, then mixed
     * ad and product items, then mapped items, then sequenced items, then layout.
     */
    public final List buildGrid(List promotions, List productGroups, List bannerGroups, BrowseGridAssemblyDeps deps, int i, boolean z) {
        List mapToRows = this.productMapper.mapToRows(productGroups);
        AdvertisementGridRules advertisementGridRules = this.advertisementRules;
        List buildGridItems$default = AdvertisementGridRules.buildGridItems$default(advertisementGridRules, promotions, mapToRows, bannerGroups, z, false, 16, null);
        // A new queue is made for each call and passed to both mapItems and buildGridItems, so
        // those two stages share it only within this build.
        GridItemQueue gridItemQueue = new GridItemQueue();
        List buildGridItems = this.layoutProcessor.buildGridItems(this.rowsProcessor.mapItems(buildGridItems$default, gridItemQueue, deps), gridItemQueue);
        // The layout is called with the caller's int i, the flag true and no extra keys, so
        // nothing from outside is carried into it.
        return this.gridEngine.layout(buildGridItems, i, true, SetsKt.emptySet());
    }
}
