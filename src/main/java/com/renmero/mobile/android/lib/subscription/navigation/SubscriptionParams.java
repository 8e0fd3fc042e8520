package com.renmero.mobile.android.lib.subscription.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

/**
 * Route to the subscription screen. It carries only the fragment the navigator starts from.
 */
public final class SubscriptionParams implements Route {
    public final Fragment fragment;

    public SubscriptionParams(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Destination getDestination() {
        return SubscriptionNavigationTarget.INSTANCE;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
