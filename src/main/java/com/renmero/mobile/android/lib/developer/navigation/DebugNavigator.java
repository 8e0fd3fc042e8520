package com.renmero.mobile.android.lib.developer.navigation;

import androidx.fragment.app.w0;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Route that wraps a w0. getDestination always returns DebugDestination.INSTANCE.
 */
public final class DebugNavigator implements Navigator.Route {
    public final w0 debugHost;

    public DebugNavigator(w0 debugHost) {
        this.debugHost = debugHost;
    }

    public final w0 getDebugHost() {
        return this.debugHost;
    }

    @Override
    public Navigator.Destination getDestination() {
        return DebugDestination.INSTANCE;
    }
}
