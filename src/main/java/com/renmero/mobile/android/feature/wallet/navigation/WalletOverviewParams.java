/*
 * Field-less Navigator.Destination exposed as the shared INSTANCE; since it carries no data,
 * passing it names the destination only.
 */
package com.renmero.mobile.android.feature.wallet.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class WalletOverviewParams implements Navigator.Destination {
    public static final WalletOverviewParams INSTANCE = new WalletOverviewParams();
}
