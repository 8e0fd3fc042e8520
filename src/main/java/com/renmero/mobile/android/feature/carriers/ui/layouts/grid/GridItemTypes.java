/*
 * Maps a layout item to a numeric type code: the slot sets the first CarrierLayoutItem subtype to
 * test, and the switch falls through from there.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.carriers.ui.layouts.CarrierLayoutItem;

public abstract class GridItemTypes {
    // Returns the code of the first item type that matches from the given slot onwards,
    // -1 for a null item and -2 when nothing matches.
    public static int itemTypeCode(Object item, int slot) {
        // The slot goes to IndexChecks.checkIndex with bound 7 before any matching. Slot 6 reaches
        // default and yields -2.
        IndexChecks.checkIndex(slot, 7);
        if (item == null) {
            return -1;
        }
        // A missing break lets a Footer at slot 2 fall past the Header, Slots and Placeholder
        // tests to return 5, while a Title at slot 3 skips its own test and returns -2.
        switch (slot) {
            case 0:
            case 1:
                if (item instanceof CarrierLayoutItem.Title) {
                    return 1;
                }
            case 2:
                if (item instanceof CarrierLayoutItem.Header) {
                    return 2;
                }
            case 3:
                if (item instanceof CarrierLayoutItem.Slots) {
                    return 3;
                }
            case 4:
                if (item instanceof CarrierLayoutItem.Placeholder) {
                    return 4;
                }
            case 5:
                if (item instanceof CarrierLayoutItem.Footer) {
                    return 5;
                }
            default:
                return -2;
        }
    }
}
