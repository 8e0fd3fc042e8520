package com.renmero.mobile.android.lib.developer.navigation;

import androidx.fragment.app.w0;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Route that wraps a w0. getDestination always returns FragmentHostDestination.INSTANCE, whatever
 * the host.
 */
public final class FragmentHostNavigator implements Navigator.Route {
    public final w0 fragmentHost;

    public FragmentHostNavigator(w0 fragmentHost) {
        this.fragmentHost = fragmentHost;
    }

    public final w0 getFragmentHost() {
        return this.fragmentHost;
    }

    @Override
    public Navigator.Destination getDestination() {
        return FragmentHostDestination.INSTANCE;
    }
}
