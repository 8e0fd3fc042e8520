/*
 * Maps a grid item to a numeric kind through a chain of instanceof checks, where the starting kind
 * decides how far into the chain checking begins. Each helper tests one class and otherwise falls
 * through to the next, ending at double tile.
 */
package com.renmero.mobile.android.lib.advertisement.grid.rules;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.ui.productgrid.GridItem;

public abstract class GridItemRules {

    /**
     * Classifies the item, starting the checks at {@code itemType}:
     * 0 product, 1 module, 2 banner, 3 double tile; -1 for null and -2 when nothing matches.
     */
    public static int classifyGridItem(Object item, int itemType) {
        IndexChecks.checkIndex(itemType, 5);
        if (item == null) {
            return -1;
        }
        // Starting above 0 skips earlier checks: with itemType 1 a ProductGridItem falls through
        // module, banner and double tile and gets -2, while with itemType 0 it gets 0.
        if (itemType != 0) {
            if (itemType != 1) {
                if (itemType != 2) {
                    if (itemType != 3) {
                        return -2;
                    }
                    return classifyGridItem$classifyDoubleTileItem(item);
                }
                return classifyGridItem$classifyBannerItem(item);
            }
        } else if (item instanceof GridItem.ProductGridItem) {
            return 0;
        }
        return classifyGridItem$classifyInjectableGridItem(item);
    }

    /**
     * End of the chain: anything that is not a double tile gets -2.
     */
    private static int classifyGridItem$classifyDoubleTileItem(Object obj) {
        if (obj instanceof GridItem.DoubleTileGridItem) {
            return 3;
        }
        return -2;
    }

    /**
     * Entry point for itemType 2; non-banners still get the double-tile check.
     */
    private static int classifyGridItem$classifyBannerItem(Object obj) {
        if ((obj instanceof GridItem.BannerGridItem)) {
            return 2;
        }
        return classifyGridItem$classifyDoubleTileItem(obj);
    }

    /**
     * Entry point for itemType 1 and for non-products at itemType 0.
     */
    private static int classifyGridItem$classifyInjectableGridItem(Object obj) {
        if ((obj instanceof GridItem.ModuleGridItem)) {
            return 1;
        }
        return classifyGridItem$classifyBannerItem(obj);
    }
}
