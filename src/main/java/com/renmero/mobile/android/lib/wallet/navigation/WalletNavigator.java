package com.renmero.mobile.android.lib.wallet.navigation;

import androidx.fragment.app.w0;

public interface WalletNavigator {
    /**
     * Takes the host to navigate from and returns no result.
     */
    void navigateToWallet(w0 activity);
}
