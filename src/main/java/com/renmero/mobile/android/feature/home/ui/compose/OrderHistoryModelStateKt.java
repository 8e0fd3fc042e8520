package com.renmero.mobile.android.feature.home.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderHistoryModel;

public abstract class OrderHistoryModelStateKt {
    // Maps the state to its subtype index, starting the search at the given index; -1 for null, -2 for no match
    public static int modelStateIndex(Object o, int i) {
        IndexChecks.checkIndex(i, 5);
        if (o == null) {
            return -1;
        }
        switch (i) {
            case 0:
                if (o instanceof OrderHistoryModel.State.EmptyOrderList) {
                    return 0;
                }
                // falls through
            case 1:
                if (o instanceof OrderHistoryModel.State.Loading) {
                    return 1;
                }
                // falls through
            case 2:
                if (o instanceof OrderHistoryModel.State.Error) {
                    return 2;
                }
                // falls through
            case 3:
                if (o instanceof OrderHistoryModel.State.OrderList) {
                    return 3;
                }
                return -2;
            // Any start index past 3 matches nothing.
            default:
                return -2;
        }
    }
}
