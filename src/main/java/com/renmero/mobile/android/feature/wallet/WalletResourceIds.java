/*
 * Public, mutable, static integer ids: three are fixed numeric values and three are read from the
 * core module's generated R.id class.
 */
package com.renmero.mobile.android.feature.wallet;

import com.renmero.mobile.android.core.R;

public abstract class WalletResourceIds {
    public static int WALLET_ID_1 = 2131362712;
    public static int WALLET_ID_2 = 2131362728;
    public static int WALLET_ID_3 = 2131362742;
    public static int WALLET_ID = R.id.wallet_id;
    public static int NAV_CONTROLLER_WALLET_ID = R.id.nav_controller_wallet_id;
    public static int ADD_PAYMENT_METHOD_ID = R.id.add_payment_method_id;
}
