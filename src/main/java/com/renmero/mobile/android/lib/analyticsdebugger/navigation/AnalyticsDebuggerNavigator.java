/*
 * Route to the analytics debugger that stores the Fragment it was built with and always reports
 * the shared AnalyticsDebuggerDestination singleton as its target.
 */
package com.renmero.mobile.android.lib.analyticsdebugger.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AnalyticsDebuggerNavigator implements Navigator.Route {

    /**
     * Holds a Fragment, not a fragment manager, exactly as passed to the constructor.
     */
    public final Fragment fragmentManager;

    public AnalyticsDebuggerNavigator(Fragment fragmentManager2) {
        this.fragmentManager = fragmentManager2;
    }

    @Override
    public Navigator.Destination getDestination() {
        return AnalyticsDebuggerDestination.INSTANCE;
    }
}
