/*
 * Defines a single call that opens the wallet from a Fragment.
 */
package com.renmero.mobile.android.lib.wallet.navigation;

import androidx.fragment.app.Fragment;

public interface WalletNavigator {
    void navigateToWallet(Fragment activity);
}
