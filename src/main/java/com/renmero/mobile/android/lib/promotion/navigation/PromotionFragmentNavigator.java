/*
 * Pairs a Fragment with a fixed promotion destination to form a Navigator.Route. Both values are
 * set once in the constructor, never change afterwards, and are exposed through getters.
 */
package com.renmero.mobile.android.lib.promotion.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class PromotionFragmentNavigator implements Navigator.Route {
    public final Navigator.Destination target;

    public final Fragment fragmentManager;

    public PromotionFragmentNavigator(Fragment fragmentManager) {
        this.fragmentManager = fragmentManager;

        // The destination is not a constructor argument: every instance routes to the shared
        // PromotionNavigationTarget singleton, never to PromotionDetailTarget.
        this.target = PromotionNavigationTarget.INSTANCE;
    }

    @Override
    public final Navigator.Destination getDestination() {
        return target;
    }

    public final Fragment getFragmentManager() {
        return fragmentManager;
    }
}
