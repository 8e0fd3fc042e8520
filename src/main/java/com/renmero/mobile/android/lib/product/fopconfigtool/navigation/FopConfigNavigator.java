/*
 * A route that pairs the fixed FopConfigDestination.INSTANCE with a FragmentManager supplied by
 * the caller. The manager is kept in a final field and getFragmentManager returns it unchanged,
 * and every instance reports the same destination.
 */
package com.renmero.mobile.android.lib.product.fopconfigtool.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class FopConfigNavigator implements Navigator.Route {

    public final FragmentManager fragmentManager;

    public FopConfigNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Navigator.Destination getDestination() {
        return FopConfigDestination.INSTANCE;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
