/*
 * Navigation route that carries a Fragment and is paired with the SettingsDestination marker.
 */
package com.renmero.mobile.android.lib.developer.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Route that wraps a Fragment. getDestination always returns SettingsDestination.INSTANCE, whatever the
 * host.
 */
public final class SettingsNavigator implements Navigator.Route {
    /**
     * Set once in the constructor with no null check; this public field and getSettingsHost give
     * the same reference.
     */
    public final Fragment settingsHost;

    public SettingsNavigator(Fragment settingsHost) {
        this.settingsHost = settingsHost;
    }

    public final Fragment getSettingsHost() {
        return this.settingsHost;
    }

    @Override
    public Navigator.Destination getDestination() {
        return SettingsDestination.INSTANCE;
    }
}
