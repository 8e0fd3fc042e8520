/*
 * Route that carries the fragment to navigate from and names AccountSettingsDestination as its
 * target. AccountSettingsNavigator reads the fragment back through getFragment.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

public final class AccountSettingsParams implements Route {
    public final Fragment fragment;

    public AccountSettingsParams(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Destination getDestination() {
        return AccountSettingsDestination.INSTANCE;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
