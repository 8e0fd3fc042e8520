/*
 * Declares a stateless navigation destination shared through INSTANCE.
 */
package com.renmero.mobile.android.lib.wallet.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class WalletCardsDestination implements Navigator.Destination {

    public static final WalletCardsDestination INSTANCE = new WalletCardsDestination();
}
