/*
 * Builds one page of the home grid in four steps. It keeps only visible products, has the
 * advertisement rules assemble raw rows from sections, products and banners, maps those rows to
 * grid items, and sequences them. The result is then paginated to the requested page. A new
 * GridItemQueue is created per call and the same instance goes to both the mapper and the
 * sequencer, so those two steps must run in that order on the same queue.
 */
package com.renmero.mobile.android.feature.home.ui.grid;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.grid.engine.GridEngine;
import com.renmero.mobile.android.core.grid.engine.GridItemQueue;
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer;
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules;

import java.util.ArrayList;
import java.util.List;

public final class GridLayoutProcessor {
    // Combined flags of the grid parts.
    public static final int LAYOUT_FLAGS =
            GridItemSequencer.DEFAULT_INDEX
                    | GridEngine.DEFAULT_FLAGS
                    | GridContentMapper.DEFAULT_FLAGS
                    | AdvertisementGridRules.DEFAULT_ITEM_TYPE;
    public final AdvertisementGridRules gridRules;
    public final GridContentMapper contentMapper;
    public final GridEngine paginator;
    public final GridItemSequencer layoutEngine;

    public GridLayoutProcessor(
            AdvertisementGridRules gridRules,
            GridContentMapper contentMapper,
            GridEngine paginator,
            GridItemSequencer layoutEngine) {
        this.gridRules = gridRules;
        this.contentMapper = contentMapper;
        this.paginator = paginator;
        this.layoutEngine = layoutEngine;
    }

    public final List invoke(
            List sectionsToDisplay,
            List<ProductItem> allProducts,
            List allBanners,
            int currentPageNumber,
            HomeGridAssemblyDeps params,
            boolean useDraggableItems) {
        // Only products whose isVisible() is true reach the rules, and their relative order is
        // kept.
        ArrayList<ProductItem> visibleProducts = new ArrayList<>();
        for (ProductItem product : allProducts) {
            if (product.isVisible()) {
                visibleProducts.add(product);
            }
        }

        List gridItems = gridRules.buildGridItems(
                sectionsToDisplay, visibleProducts, allBanners, useDraggableItems, true);
        // A fresh queue per call means nothing queued in one invocation carries into the next.
        GridItemQueue itemQueue = new GridItemQueue();
        List mappedItems = contentMapper.invoke(gridItems, itemQueue, params);
        List sequencedItems = layoutEngine.invoke(mappedItems, itemQueue);
        // Only the sequenced list and currentPageNumber are supplied here; the remaining arguments
        // are left to the engine's defaults.
        return GridEngine.invoke$default(paginator, sequencedItems, currentPageNumber, false, null, 12, null);
    }
}
