/*
 * Contract for opening the wallet from a given Fragment; NavControllerWalletNavigator implements
 * it.
 */
package com.renmero.mobile.android.feature.wallet.navigation;

import androidx.fragment.app.Fragment;

public interface FragmentNavigationTarget {
    void openWallet(Fragment fragment);
}
