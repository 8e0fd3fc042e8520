/*
 * Maps a home navigation route to an integer branch code for HomeNavigator's switch, with
 * restartIndex choosing which type check to start from.
 */
package com.renmero.mobile.android.feature.home.navigation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation;

public abstract class HomeDestinationResolver {
    // Type switch over the route: 0 for FromActivity, 1 for FromFragment, -1 for null, -2 otherwise
    public static int resolveDestination(Object route, int restartIndex) {
        // Index 0 tests FromActivity and then FromFragment, and index 1 tests only FromFragment.
        // Index 2 returns -2 for any non-null route, and a null route gives -1 whatever the index.
        IndexChecks.checkIndex(restartIndex, 3);
        if (route == null) {
            return -1;
        }
        if (restartIndex != 0) {
            if (restartIndex != 1) {
                return -2;
            }
        } else if (route instanceof HomeNavigation.FromActivity) {
            return 0;
        }
        if (route instanceof HomeNavigation.FromFragment) {
            return 1;
        }
        return -2;
    }
}
