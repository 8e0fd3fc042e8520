/*
 * Classifies a dialog action object into an action type code for a split delivery group count,
 * after IndexChecks.checkIndex checks that count against 3.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.basket.ui.model.ProductSelectionState;

public abstract class BasketSplitActionType {
    // Returns -1 for a missing item and -2 when the item does not match the given index.
    public static int getActionType(Object dialogAction, int splitDeliveryGroupsSize) {
        IndexChecks.checkIndex(splitDeliveryGroupsSize, 3);

        if (dialogAction == null) {
            return 0xFFFFFFFF;
        }

        // With a count of 0, an Empty state gives 0. With a count of 0 or 1, a Selected state
        // gives 1. Any other count or state gives -2. For example, count 0 with Selected yields 1,
        // and count 1 with Empty yields -2.
        if (splitDeliveryGroupsSize != 0) {
            if (splitDeliveryGroupsSize != 1) {
                return 0xFFFFFFFE;
            }
        } else if (dialogAction instanceof ProductSelectionState.Empty) {
            return 0;
        }

        if (dialogAction instanceof ProductSelectionState.Selected) {
            return 1;
        } else {
            return 0xFFFFFFFE;
        }
    }
}
