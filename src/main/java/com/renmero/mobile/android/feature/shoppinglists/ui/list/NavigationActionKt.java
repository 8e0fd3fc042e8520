/*
 * Maps a list navigation event to an integer code that a caller can switch on: 0 for search, 1 for
 * basket, 2 for list detail, 3 for missing items, -1 for null and -2 when no type matches.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class NavigationActionKt {
    /**
     * startIndex picks the first type check. For example, a GoToBasket event gives 1 from
     * startIndex 0 or 1 but -2 from startIndex 2, and startIndex 4 goes straight to default.
     */
    public static int mapActionType(Object action, int startIndex) {
        IndexChecks.checkIndex(startIndex, 5);
        if (action == null) {
            return -1;
        }
        // Each case falls through to the type checks that follow it.
        switch (startIndex) {
            case 0:
                if (action instanceof ListNavigationEvent.GoToSearch) {
                    return 0;
                }
            case 1:
                if (action instanceof ListNavigationEvent.GoToBasket) {
                    return 1;
                }
            case 2:
                if (action instanceof ListNavigationEvent.GoToListDetail) {
                    return 2;
                }
            case 3:
                if (action instanceof ListNavigationEvent.GoToMissingItems) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
