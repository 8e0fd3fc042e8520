/*
 * Implements WalletNavigator. navigateToWallet null-checks the fragment and hands it, with
 * WalletResourceIds.WALLET_ID, to NavSafe.navigateSafelyFromFragment. Unlike
 * NavControllerWalletNavigator, it does not look up a NavController itself.
 */
package com.renmero.mobile.android.feature.wallet.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.wallet.WalletResourceIds;
import com.renmero.mobile.android.lib.wallet.navigation.WalletNavigator;
import javax.inject.Inject;

public final class WalletFragmentNavigator implements WalletNavigator {
    @Inject
    public WalletFragmentNavigator() {
    }

    @Override // com.renmero.mobile.android.lib.wallet.navigation.WalletNavigator
    public void navigateToWallet(Fragment fragment) {
        // A null fragment fails here with NullPointerException.
        fragment.getClass();
        NavSafe.navigateSafelyFromFragment(fragment, WalletResourceIds.WALLET_ID);
    }
}
