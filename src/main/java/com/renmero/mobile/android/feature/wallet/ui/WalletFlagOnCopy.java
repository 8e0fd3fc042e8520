/*
 * Feature check fixed to on: isEnabled takes no input and returns true on every call.
 */
package com.renmero.mobile.android.feature.wallet.ui;

public abstract class WalletFlagOnCopy {
    public static boolean isEnabled() {
        return true;
    }
}
