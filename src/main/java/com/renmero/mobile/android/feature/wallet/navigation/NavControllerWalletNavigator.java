/*
 * Implements FragmentNavigationTarget by looking up the fragment's NavController and navigating to
 * WalletResourceIds.NAV_CONTROLLER_WALLET_ID through NavSafe.navigateSafely.
 */
package com.renmero.mobile.android.feature.wallet.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.wallet.WalletResourceIds;
import javax.inject.Inject;

public final class NavControllerWalletNavigator implements FragmentNavigationTarget {
    @Inject
    public NavControllerWalletNavigator() {
    }

    @Override // com.renmero.mobile.android.feature.wallet.navigation.FragmentNavigationTarget
    public void openWallet(Fragment fragment) {
        fragment.getClass();
        // NavHostFragment.findNavController throws IllegalStateException when no NavController is
        // found for the fragment, so the fragment must be hosted in a navigation graph.
        NavSafe.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), fragment,
                WalletResourceIds.NAV_CONTROLLER_WALLET_ID);
    }
}
