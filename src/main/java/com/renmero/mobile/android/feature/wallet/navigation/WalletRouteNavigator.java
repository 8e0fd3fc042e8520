/*
 * Adapts the generic Navigator to a WalletNavigator and handles only a WalletNavigationRoute. The
 * value from that route's getActivity() goes to navigateToWallet, which takes a Fragment. Any
 * other route reaches tk.a, and nothing navigates.
 */
package com.renmero.mobile.android.feature.wallet.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.wallet.navigation.WalletNavigationRoute;
import com.renmero.mobile.android.lib.wallet.navigation.WalletNavigator;
import javax.inject.Inject;

public final class WalletRouteNavigator implements Navigator {
    public final WalletNavigator navigator;

    @Inject
    public WalletRouteNavigator(WalletNavigator walletNavigator) {
        // Null-checks the injected navigator at construction, so a null fails here rather than on
        // the first route.
        walletNavigator.getClass();
        this.navigator = walletNavigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        route.getClass();
        if (route instanceof WalletNavigationRoute) {
            this.navigator.navigateToWallet(((WalletNavigationRoute) route).getActivity());
        } else {
            tk.a("Expected params to be WalletParams");
        }
    }
}
