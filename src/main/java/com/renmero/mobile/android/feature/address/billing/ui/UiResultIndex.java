package com.renmero.mobile.android.feature.address.billing.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class UiResultIndex {

    // Returns the branch index of the event's type for the given lookup: -1 for null, -2 when nothing matches.
    public static int indexOf(Object event, int index) {
        IndexChecks.checkIndex(index, 3);
        if (event == null) {
            return -1;
        }
        // Lookup 0 tests CloseDialog and falls through to ConfirmDialog. Lookup 1 tests only
        // ConfirmDialog. Any other lookup gives -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        }
        else if (event instanceof DialogEvent.CloseDialog) {
            return 0;
        }
        if (event instanceof DialogEvent.ConfirmDialog) {
            return 1;
        }
        return -2;
    }
}
