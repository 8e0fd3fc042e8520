package com.renmero.mobile.android.lib.wallet.navigation;

import androidx.fragment.app.w0;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class WalletNavigationRoute implements Navigator.Route {

    public final w0 activity;
    public final Navigator.Destination destination;

    public WalletNavigationRoute(w0 activity) {
        this.activity = activity;
        // Always WalletCardsDestination; this route never targets WalletPaymentDestination.
        this.destination = WalletCardsDestination.INSTANCE;
    }

    public final w0 getActivity() {
        return this.activity;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator.Route
    public Navigator.Destination getDestination() {
        return this.destination;
    }
}
