/*
 * Maps a grid content object to a numeric kind by testing it against seven GridItem2 types in a
 * fixed order, starting at a caller-chosen index so earlier types can be skipped.
 */
package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;

public abstract class ProductGridItemKind {
    // Returns the matched type's index, -1 for null and -2 when nothing matches from the given index on.
    public static int indexOf(Object contentType, int index) {
        // Any start index that gets past this check but lies outside 0 to 6 matches no case label
        // and returns -2.
        IndexChecks.checkIndex(index, 8);
        if (contentType == null) {
            return -1;
        }
        // Cases fall through on purpose: a miss goes on to check the following types.
        switch (index) {
            // For example, start 2 with an object that is only a ContentItem misses SpacerItem,
            // falls into case 3 and returns 3. The same object from start 4 returns -2.
            case 0:
                if (contentType instanceof GridItem2.ProductFopGridItem) {
                    return 0;
                }
            case 1:
                if (contentType instanceof GridItem2.ProductCarouselGridItem) {
                    return 1;
                }
            case 2:
                if (contentType instanceof GridItem2.SpacerItem) {
                    return 2;
                }
            case 3:
                if (contentType instanceof GridItem2.ContentItem) {
                    return 3;
                }
            case 4:
                if (contentType instanceof GridItem2.CustomRow) {
                    return 4;
                }
            case 5:
                if (contentType instanceof GridItem2.CustomItemWithBuilder) {
                    return 5;
                }
            case 6:
                if (contentType instanceof GridItem2.GridItemBuilder) {
                    return 6;
                }
                // This break only ends the last case, so a miss on GridItemBuilder also returns
                // -2.
                break;
        }
        return -2;
    }
}
