package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.w0;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

/**
 * Route to the customer information list. It carries only the fragment the navigator starts from.
 */
public final class CustomerInformationListNavigationParams implements Route {
    public final w0 fragment;

    public CustomerInformationListNavigationParams(w0 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Destination getDestination() {
        return CustomerInformationListDestination.INSTANCE;
    }

    public final w0 getFragment() {
        return this.fragment;
    }
}
