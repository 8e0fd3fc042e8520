/*
 * Route carrying a caller-supplied Fragment toward the incentive destination. getDestination
 * always returns the shared IncentiveDestination.INSTANCE, so instances differ only in the
 * Fragment they hold. The getter exposes that Fragment to whatever handles the route.
 */
package com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class IncentiveNavigationArgs implements Navigator.Route {

    public final Fragment fragmentManager;

    public IncentiveNavigationArgs(Fragment fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final Fragment getFragmentManager() {
        return this.fragmentManager;
    }

    @Override
    public Navigator.Destination getDestination() {
        return IncentiveDestination.INSTANCE;
    }
}
