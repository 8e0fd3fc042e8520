/*
 * Assembles the search results grid in three stages. First, regular and favorite products are
 * merged into grid items. Next, AdvertisementGridRules places advertisement results and banners
 * among them. Finally, the sequence is mapped and completed through one GridItemQueue.
 */
package com.renmero.mobile.android.feature.search.grid;

import com.renmero.mobile.android.core.grid.engine.GridItemQueue;
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer;
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules;

import java.util.List;

public final class SearchGridBuilder {

    public static final int FLAG_MASK =
            GridItemSequencer.DEFAULT_INDEX | SearchGridMapper.$stable
                    | AdvertisementGridRules.DEFAULT_ITEM_TYPE | SearchGridItemMapper.$stable;

    public final SearchGridItemMapper contentMerger;

    public final AdvertisementGridRules rules;

    public final SearchGridMapper gridEngine;

    public final GridItemSequencer resultMapper;

    @javax.inject.Inject
    public SearchGridBuilder(
        final SearchGridItemMapper contentMerger,
        final AdvertisementGridRules rules,
        final SearchGridMapper gridEngine,
        final GridItemSequencer resultMapper
    ) {
        this.contentMerger = contentMerger;
        this.rules = rules;
        this.gridEngine = gridEngine;
        this.resultMapper = resultMapper;
    }

    public final List buildGrid(
        final List advertisementResults,
        final List regularProducts,
        final List favoritesProducts,
        final List banners,
        final SearchGridAssemblyDeps deps,
        final boolean addAdsAtTheFront
    ) {
        final List products = contentMerger
            .mapToGridItems(regularProducts, favoritesProducts);

        // addAdsAtTheFront is forwarded unchanged. The products passed here already include the
        // favorites from the merge above.
        final List sequenced =
                AdvertisementGridRules.buildGridItems$default(
                    rules,
                    advertisementResults,
                    products,
                    banners,
                    addAdsAtTheFront,
                    false,
                    16,
                    null
                );

        // A new queue is created on each call and shared by mapItems and buildGridItems. Both
        // calls must receive this same instance, with mapItems called first.
        final GridItemQueue itemQueue = new GridItemQueue();

        final List withIndexes = gridEngine
            .mapItems(sequenced, itemQueue, deps);

        return resultMapper.buildGridItems(withIndexes, itemQueue);
    }
}
