package com.renmero.mobile.android.feature.quickadd.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddNavigation;

public abstract class ActionTypeIndex {
    // Returns the position of the first type, starting at the given one, that the value is an instance of;
    // -1 for null and -2 when none matches.
    public static int indexOfType(Object predicate, int itemTypesSize) {
        // The start value is checked before the null test, so it is checked even when the value is
        // null.
        IndexChecks.checkIndex(itemTypesSize, 5);
        if (predicate == null) {
            return -1;
        }
        // Cases fall through, so only the start type and the ones after it are tested. From start
        // 2, a QuickAddNavigationFailure gives 3, but a QuickAddNavigationSummary gives -2.
        switch (itemTypesSize) {
            case 0:
                if (predicate instanceof QuickAddNavigation.QuickAddNavigationOrders) {
                    return 0;
                }
                // falls through
            case 1:
                if (predicate instanceof QuickAddNavigation.QuickAddNavigationSummary) {
                    return 1;
                }
                // falls through
            case 2:
                if (predicate instanceof QuickAddNavigation.QuickAddNavigationConfirmation) {
                    return 2;
                }
                // falls through
            case 3:
                if (predicate instanceof QuickAddNavigation.QuickAddNavigationFailure) {
                    return 3;
                }
                return -2;
            // Any start outside 0 to 3 that gets past the check returns -2.
            default:
                return -2;
        }
    }
}
