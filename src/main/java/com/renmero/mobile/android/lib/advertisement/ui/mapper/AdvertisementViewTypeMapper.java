/*
 * Picks an integer view type for a grid item. A null item gives -1, a matched item kind gives 0 to
 * 4, and an item that no checked kind matches gives -2.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;
import com.renmero.mobile.android.lib.advertisement.domain.model.PositionedAdvertisement;

public abstract class AdvertisementViewTypeMapper {
    /**
     * spanCount picks the first type check to try, and the checks of earlier cases are skipped.
     * For example, spanCount 2 with a PositionedAdvertisement gives -2, while spanCount 0 with a
     * GridItemBuilder falls through to case 4 and gives 4.
     */
    public static int getViewType(Object item, int spanCount) {
        IndexChecks.checkIndex(spanCount, 6);
        if (item == null) {
            return -1;
        }
        // Each case falls through to the checks of the later cases.
        switch (spanCount) {
            case 0:
                if (item instanceof PositionedAdvertisement) {
                    return 0;
                }
            case 1:
                if (item instanceof GridItem2.CustomRow) {
                    return 1;
                }
            case 2:
                if (item instanceof GridItem2.ContentItem) {
                    return 2;
                }
            case 3:
                if (item instanceof GridItem2.CustomItemWithBuilder) {
                    return 3;
                }
            case 4:
                if (item instanceof GridItem2.GridItemBuilder) {
                    return 4;
                }
                return -2;
            // A spanCount outside 0 to 4 checks no type at all.
            default:
                return -2;
        }
    }
}
