package com.renmero.mobile.android.feature.staticcontent.ui.details;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class NavigationParamsResolver {

    // Returns -1 for null, the matched index, or -2 when nothing matches from the given index on.
    public static int resolveKind(final Object navigation, final int kind) {
        IndexChecks.checkIndex(kind, 3);

        if (navigation == null) {
            return -1;
        }

        // With kind 0, a command that is not a deeplink falls through to the menu check. Kind 2
        // never matches.
        switch (kind) {
            case 0:
                if (navigation instanceof DetailsNavigationCommand.LaunchDeeplink) {
                    return 0;
                }
                // falls through
            case 1:
                // Kind 1 checks only the menu command, so a LaunchDeeplink gives -2 here.
                return navigation instanceof DetailsNavigationCommand.ShowNavigationBarMenuBottomSheet ? 1 : -2;
            default:
                return -2;
        }
    }

}
