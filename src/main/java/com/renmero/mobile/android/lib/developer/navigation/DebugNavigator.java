/*
 * Navigation route that carries a Fragment host and is paired with the DebugDestination marker.
 */
package com.renmero.mobile.android.lib.developer.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Route that wraps a Fragment. getDestination always returns DebugDestination.INSTANCE.
 */
public final class DebugNavigator implements Navigator.Route {
    /**
     * Set once in the constructor with no null check, and public, so it can be read directly or
     * through getDebugHost.
     */
    public final Fragment debugHost;

    public DebugNavigator(Fragment debugHost) {
        this.debugHost = debugHost;
    }

    public final Fragment getDebugHost() {
        return this.debugHost;
    }

    @Override
    public Navigator.Destination getDestination() {
        return DebugDestination.INSTANCE;
    }
}
