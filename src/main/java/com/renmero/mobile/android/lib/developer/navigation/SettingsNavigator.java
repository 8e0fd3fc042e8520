package com.renmero.mobile.android.lib.developer.navigation;

import androidx.fragment.app.w0;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Route that wraps a w0. getDestination always returns SettingsDestination.INSTANCE, whatever the
 * host.
 */
public final class SettingsNavigator implements Navigator.Route {
    public final w0 settingsHost;

    public SettingsNavigator(w0 settingsHost) {
        this.settingsHost = settingsHost;
    }

    public final w0 getSettingsHost() {
        return this.settingsHost;
    }

    @Override
    public Navigator.Destination getDestination() {
        return SettingsDestination.INSTANCE;
    }
}
