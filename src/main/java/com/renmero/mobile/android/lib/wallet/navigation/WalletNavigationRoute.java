/*
 * Pairs a Fragment with a fixed destination: every route built here points to
 * WalletCardsDestination.INSTANCE. The Fragment is kept in the field named activity for whoever
 * handles the route.
 */
package com.renmero.mobile.android.lib.wallet.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class WalletNavigationRoute implements Navigator.Route {

    public final Fragment activity;
    public final Navigator.Destination destination;

    public WalletNavigationRoute(Fragment activity) {
        this.activity = activity;
        this.destination = WalletCardsDestination.INSTANCE;
    }

    public final Fragment getActivity() {
        return this.activity;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator.Route
    public Navigator.Destination getDestination() {
        return this.destination;
    }
}
