package com.renmero.mobile.android.feature.advertisement.grid;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBanner;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;

/**
 * These index values are the dispatch keys in BannerGridSpecMapper.toGridItem. Changing the
 * order here breaks that switch.
 */
public abstract class BannerGridItemTypes {

    // Returns the first type case at or after startIndex that the item matches; the cases fall through
    // on purpose. -1 for a null item, -2 when nothing matches.
    public static int typeIndexOf(Object item, int startIndex) {
        IndexChecks.checkIndex(startIndex, 8);
        if (item == null) {
            return -1;
        }
        // Types are tested in this fixed order, so an item that matches two types gets the lower
        // index.
        switch (startIndex) {
            case 0:
                if (item instanceof AdvertisementGridRules.Placeholder) {
                    return 0;
                }
            case 1:
                if (item instanceof RecipeBanner) {
                    return 1;
                }
            case 2:
                if (item instanceof CollectionBanner) {
                    return 2;
                }
            case 3:
                if (item instanceof ProductsAdBanner) {
                    return 3;
                }
            case 4:
                if (item instanceof ShoppableBannerItem) {
                    return 4;
                }
            case 5:
                if (item instanceof DoubleTileBanner) {
                    return 5;
                }
            case 6:
                if (item instanceof InGridModuleUIItem) {
                    return 6;
                }
                break;
            default:
                break;
        }
        return -2;
    }
}
