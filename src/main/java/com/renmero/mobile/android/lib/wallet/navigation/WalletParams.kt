package com.renmero.mobile.android.lib.wallet.navigation

import androidx.fragment.app.w0
import com.renmero.mobile.android.core.common.navigation.Navigator

data class WalletParams(
    val fragment: w0
) : Navigator.Route {
    /**
     * Every instance routes to WalletPaymentDestination, whatever fragment it carries.
     */
    override val destination: Navigator.Destination = WalletPaymentDestination
}
