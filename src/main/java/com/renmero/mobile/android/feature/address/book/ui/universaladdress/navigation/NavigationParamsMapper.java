/*
 * Maps a navigation target to a branch code: -1 for null, and for navigation type 0 it gives 0 for
 * ActivityNavigation.Regular, 1 for WithFlowType and -2 otherwise.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation;

public abstract class NavigationParamsMapper {

    public static int resultCodeFor(Object target, int navigationType) {
        IndexChecks.checkIndex(navigationType, 3);
        if (target == null) return -1;

        switch (navigationType) {
            case 0: {
                // Type 0 falls through, so it also matches WithFlowType. Type 1 skips the Regular
                // test, so a Regular target with type 1 gives -2. Type 2 has no case and always
                // gives -2 for a non-null target.
                if (target instanceof ActivityNavigation.Regular) return 0;
                // fall through
            }

            case 1: {
                if (target instanceof ActivityNavigation.WithFlowType) return 1;
            }
        }
        return -2;
    }
}
