/*
 * Navigation route that carries a Fragment and is paired with the FragmentHostDestination marker.
 */
package com.renmero.mobile.android.lib.developer.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Route that wraps a Fragment. getDestination always returns FragmentHostDestination.INSTANCE, whatever
 * the host.
 */
public final class FragmentHostNavigator implements Navigator.Route {
    /**
     * Set once in the constructor with no null check; this public field and getFragmentHost give
     * the same reference.
     */
    public final Fragment fragmentHost;

    public FragmentHostNavigator(Fragment fragmentHost) {
        this.fragmentHost = fragmentHost;
    }

    public final Fragment getFragmentHost() {
        return this.fragmentHost;
    }

    @Override
    public Navigator.Destination getDestination() {
        return FragmentHostDestination.INSTANCE;
    }
}
