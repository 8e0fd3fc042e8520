package com.renmero.mobile.android.feature.wallet;

public abstract class WalletResourceIds {
    /**
     * These fields are non-final, so any code can reassign these ids at runtime.
     */
    public static int WALLET_ID_1 = 2131362712;
    public static int WALLET_ID_2 = 2131362728;
    public static int WALLET_ID_3 = 2131362742;
}
