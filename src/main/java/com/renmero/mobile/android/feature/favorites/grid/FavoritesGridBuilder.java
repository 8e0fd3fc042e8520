/*
 * Produces the laid-out favorites grid in four steps. The advertisement rules merge ads, products
 * and bubbles into one list. FavoritesGridMapper converts each element into a grid item.
 * GridItemSequencer reorders those items using the same queue. GridEngine lays the result out for
 * the span count.
 */
package com.renmero.mobile.android.feature.favorites.grid;

import com.renmero.mobile.android.core.grid.engine.GridEngine;
import com.renmero.mobile.android.core.grid.engine.GridItemQueue;
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer;
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules;

import java.util.List;
import javax.inject.Inject;

public final class FavoritesGridBuilder {
    public static final int $stable;
    public final AdvertisementGridRules rules;
    public final FavoritesGridMapper itemBuilder;
    public final GridEngine layoutEngine;
    public final GridItemSequencer resultProcessor;

    static {
        $stable = (AdvertisementGridRules.DEFAULT_ITEM_TYPE | GridEngine.$stable | GridItemSequencer.DEFAULT_INDEX | FavoritesGridMapper.$stable);
    }

    @Inject
    public FavoritesGridBuilder(final AdvertisementGridRules rules, final FavoritesGridMapper itemBuilder, final GridEngine layoutEngine, final GridItemSequencer resultProcessor) {
        super();
        this.rules = rules;
        this.itemBuilder = itemBuilder;
        this.layoutEngine = layoutEngine;
        this.resultProcessor = resultProcessor;
    }

    /**
     * includeBubbles decides whether the bubbles join the merged list; spanCount is used only by
     * the final layout step.
     */
    public final List buildGrid(final List advertisements, final List products, final List bubbles, final int spanCount, final FavoritesGridAssemblyDeps favoritesGridAssemblyDeps, final boolean includeBubbles) {
        final List combined = AdvertisementGridRules.buildGridItems$default(this.rules, advertisements, products, bubbles, includeBubbles, false, 16, null);
        // A fresh queue is made for each call and handed to both the mapper and the sequencer.
        // Whatever the advertisement step leaves in it is seen by the sequencer, and nothing leaks
        // into the next build.
        final GridItemQueue queue = new GridItemQueue();
        final List preparedParts = this.itemBuilder.buildItems(combined, queue, favoritesGridAssemblyDeps);
        final List sequencedParts = this.resultProcessor.buildGridItems(preparedParts, queue);
        return this.layoutEngine.layout(sequencedParts, spanCount, true, java.util.Collections.emptySet());
    }
}
