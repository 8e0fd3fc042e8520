/*
 * Finds which of three home section kinds an item is, starting the search at index i:
 * ProductCarousel gives 0, ComponentizedCarousel 1 and ComponentizedGrid 2. A null item gives -1,
 * and an item matching none of the kinds at or after i gives -2.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.home.ui.model.ComponentizedAreaItem;

public abstract class HomeCardIndexKt {
    // Cases fall through: an index also matches the item types listed after it.
    public static int indexOfCardType(Object item, int i) {
        IndexChecks.checkIndex(i, 4);
        if (item == null) {
            return -1;
        }
        // Traced: a ComponentizedGrid with i=0 fails cases 0 and 1 and returns 2, while a
        // ProductCarousel with i=1 skips case 0 and returns -2; any i that reaches the switch
        // outside 0 to 2 returns -2.
        switch (i) {
            case 0:
                if (item instanceof ComponentizedAreaItem.Section.ProductCarousel) {
                    return 0;
                }
            case 1:
                if (item instanceof ComponentizedAreaItem.Section.ComponentizedCarousel) {
                    return 1;
                }
            case 2:
                if (item instanceof ComponentizedAreaItem.Section.ComponentizedGrid) {
                    return 2;
                }
                return -2;
            default:
                return -2;
        }
    }
}
