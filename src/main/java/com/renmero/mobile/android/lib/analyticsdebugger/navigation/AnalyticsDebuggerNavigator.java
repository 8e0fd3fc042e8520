package com.renmero.mobile.android.lib.analyticsdebugger.navigation;

import androidx.fragment.app.w0;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Always routes to the shared debugger destination. The fragment manager is kept exactly as
 * passed.
 */
public final class AnalyticsDebuggerNavigator implements Navigator.Route {

    public final w0 fragmentManager;

    public AnalyticsDebuggerNavigator(w0 fragmentManager2) {
        this.fragmentManager = fragmentManager2;
    }

    @Override
    public Navigator.Destination getDestination() {
        return AnalyticsDebuggerDestination.INSTANCE;
    }
}
