/*
 * Carries the fragment that serves as the starting point for the delivery preferences screen.
 * getDestination is fixed to DeliveryPreferencesDestination.INSTANCE, and
 * DeliveryPreferencesNavigator reads the fragment from getFragment.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

public final class DeliveryPreferencesParams implements Route {
    public final Fragment fragment;

    public DeliveryPreferencesParams(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Destination getDestination() {
        return DeliveryPreferencesDestination.INSTANCE;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
