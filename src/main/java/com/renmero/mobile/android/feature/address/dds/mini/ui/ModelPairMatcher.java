/*
 * Sorts an address slot content state by type from a chosen start index: i = 0 tests ShownState
 * (0) then SlotViewState (1), i = 1 tests only SlotViewState, and i = 2 gives -2.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState;

public abstract class ModelPairMatcher {

    // Returns 0 or 1 for the matched type starting at index i, -1 for null and -2 otherwise.
    public static int categorize(Object obj, int i) {
        // i goes to IndexChecks.checkIndex with bound 3 before the null test, so a null obj with
        // any index still reaches that check first.
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof AddressSlotState.ContentState.ShownState) {
            return 0;
        }
        if (obj instanceof AddressSlotState.ContentState.SlotViewState) {
            return 1;
        }
        return -2;
    }
}
