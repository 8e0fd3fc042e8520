/*
 * Maps a ServerSettingsAction to the position of its subtype among seven, from CloseDialog at 0
 * through SaveServer at 6, testing only from $index onward.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsAction;

public abstract class SettingsStateIndexer {

    /**
     * Checks the action subtypes from {@code $index} on and returns the position of the first match;
     * -1 for null, -2 if none matches.
     */
    public static int indexOfState(
        final Object $state,
        final int $index
    ) {

        IndexChecks.checkIndex($index, 8);

        if ($state == null) {
            return -1;
        }

        // No case before case 6 ends in break, so a miss falls into the next test: $index 2 with a
        // SaveServer tries SelectServer, AddServer, DeleteServer and TestConnection, then returns
        // 6.
        switch ($index) {

            case 0:
                if ($state instanceof ServerSettingsAction.CloseDialog) {
                    return 0;
                }

            case 1:
                if ($state instanceof ServerSettingsAction.ShowDialog) {
                    return 1;
                }

            case 2:
                if ($state instanceof ServerSettingsAction.SelectServer) {
                    return 2;
                }

            case 3:
                if ($state instanceof ServerSettingsAction.AddServer) {
                    return 3;
                }

            case 4:
                if ($state instanceof ServerSettingsAction.DeleteServer) {
                    return 4;
                }

            case 5:
                if ($state instanceof ServerSettingsAction.TestConnection) {
                    return 5;
                }

            case 6:
                if ($state instanceof ServerSettingsAction.SaveServer) {
                    return 6;
                }

                break;

        }

        // Reached after a miss through case 6, for example CloseDialog with $index 5, or directly
        // for an $index that no case matches.
        return -2;

    }

}
