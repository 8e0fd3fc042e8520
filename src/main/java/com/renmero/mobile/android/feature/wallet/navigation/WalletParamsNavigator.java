/*
 * Adapts the generic Navigator to a FragmentNavigationTarget. For a WalletParams route, its
 * fragment is passed to openWallet. Any other route reaches tk.a with a message, and nothing
 * opens. Both the injected target and each route are null-checked through getClass, so a null
 * fails at once with NullPointerException.
 */
package com.renmero.mobile.android.feature.wallet.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.wallet.navigation.WalletParams;
import javax.inject.Inject;

public final class WalletParamsNavigator implements Navigator {
    public final FragmentNavigationTarget navigator;

    @Inject
    public WalletParamsNavigator(FragmentNavigationTarget fragmentNavigationTarget) {
        fragmentNavigationTarget.getClass();
        this.navigator = fragmentNavigationTarget;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        route.getClass();
        if (route instanceof WalletParams) {
            this.navigator.openWallet(((WalletParams) route).getFragment());
        } else {
            tk.a("Expected params to be WalletParams");
        }
    }
}
