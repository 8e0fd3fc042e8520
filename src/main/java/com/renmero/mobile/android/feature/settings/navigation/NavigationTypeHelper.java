package com.renmero.mobile.android.feature.settings.navigation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation.Authentication;
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation.Launch;

public abstract class NavigationTypeHelper {
    /**
     * Returns the branch for a settings navigation route: -1 for null, 0 for Launch,
     * 1 for Authentication and -2 for anything else.
     */
    public static int resolveIndex(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Only index 0 tests for Launch. Indexes 0 and 1 then both fall through to the
        // Authentication test, and index 2 always gives -2. For example, a Launch route with index
        // 1 gives -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof Launch) {
            return 0;
        }
        return obj instanceof Authentication ? 1 : -2;
    }
}
