/*
 * Navigation route that carries a FragmentManager rather than a Fragment and always reports
 * FragmentManagerDestination.INSTANCE, whatever manager it holds.
 */
package com.renmero.mobile.android.lib.developer.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class FragmentManagerNavigator implements Navigator.Route {
    /**
     * Stored once in the constructor, without a null check.
     */
    public final FragmentManager fragmentManager;

    public FragmentManagerNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    @Override
    public Navigator.Destination getDestination() {
        return FragmentManagerDestination.INSTANCE;
    }
}
