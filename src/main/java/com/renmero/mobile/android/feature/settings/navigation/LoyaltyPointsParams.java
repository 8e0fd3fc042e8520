/*
 * Route wrapping the fragment from which loyalty points is opened. Its destination is always
 * LoyaltyPointsDestination.INSTANCE, and LoyaltyPointsNavigator reads the fragment back via
 * getFragment.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

public final class LoyaltyPointsParams implements Route {
    public final Fragment fragment;

    public LoyaltyPointsParams(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Destination getDestination() {
        return LoyaltyPointsDestination.INSTANCE;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
