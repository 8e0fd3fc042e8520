package com.renmero.mobile.android.feature.developer.ui.developer.server.views;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsState;

/**
 * Checks the test connection state subtypes from {@code $index} on and returns the position of the
 * first match; -1 for null, -2 if none matches.
 *
 * @see ServerSettingsState.TestConnectionState
 */
public abstract class TestIndicatorStates {

    public static int indexOfIndicatorState(
        final Object $state,
        final int $index
    ) {

        // An index of 3 matches no case and returns -2.
        IndexChecks.checkIndex($index, 4);

        if ($state == null) {
            return -1;
        }

        switch ($index) {

            case 0:
                if ($state instanceof ServerSettingsState.ServerRequestState.Loading) {
                    return 0;
                }

                // No "break;" so case Success will be evaluated too.
            case 1:
                if ($state instanceof ServerSettingsState.ServerRequestState.Success) {
                    return 1;
                }

                // No "break;" so case Failure will be evaluated too.
            case 2:
                if ($state instanceof ServerSettingsState.ServerRequestState.Error) {
                    return 2;
                }

                break;

        }

        return -2;

    }

}
