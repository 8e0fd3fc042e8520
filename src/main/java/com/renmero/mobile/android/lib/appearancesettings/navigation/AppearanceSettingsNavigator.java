/*
 * Appearance settings route that keeps the Fragment it was given and a destination fixed when it
 * is built. Both are exposed through the AppearanceSettingsParams getters.
 */
package com.renmero.mobile.android.lib.appearancesettings.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AppearanceSettingsNavigator implements AppearanceSettingsParams {

    public final Fragment fragmentManager;

    public final Navigator.Destination destination;

    public AppearanceSettingsNavigator(Fragment fragmentManager2) {
        this.fragmentManager = fragmentManager2;
        // The destination is assigned once from the shared singleton, so getDestination returns
        // the same object on every call.
        this.destination = AppearanceSettingsDestination.INSTANCE;
    }

    @Override
    public Navigator.Destination getDestination() {
        return this.destination;
    }

    @Override
    public final Fragment getFragmentManager() {
        return this.fragmentManager;
    }
}
