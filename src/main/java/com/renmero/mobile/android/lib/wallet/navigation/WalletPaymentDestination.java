/*
 * Declares a second stateless wallet destination, shared through INSTANCE.
 */
package com.renmero.mobile.android.lib.wallet.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class WalletPaymentDestination implements Navigator.Destination {

    public static final WalletPaymentDestination INSTANCE = new WalletPaymentDestination();
}
