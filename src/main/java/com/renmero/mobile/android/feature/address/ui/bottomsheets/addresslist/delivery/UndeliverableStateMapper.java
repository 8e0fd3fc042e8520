/*
 * Maps a state object and a screen index to an int code: -1 for a null state, 0 to 3 for a matched
 * LoadState, and -2 when nothing matches.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class UndeliverableStateMapper {
    public static int mapToResultCode(Object state, int screen) {
        IndexChecks.checkIndex(screen, 5);
        // checkIndex runs before the null test, so screen is checked even when state is null.
        if (state == null) return -1;
        // Each case also checks the states of the cases below it.
        switch (screen) {
            // Example: screen 1 with LoadingState tests Success, Error and Idle, matches none and
            // returns -2, while screen 0 with IdleState falls through to return 3.
            case 0:
                if (state instanceof LoadState.LoadingState) return 0;
            case 1:
                if (state instanceof LoadState.SuccessState) return 1;
            case 2:
                if (state instanceof LoadState.ErrorState) return 2;
            case 3:
                if (state instanceof LoadState.IdleState) return 3;
                return -2;
            default:
                return -2;
        }
    }
}
