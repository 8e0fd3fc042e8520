/*
 * Navigation route that carries a Fragment and always points at the wallet payment destination.
 */
package com.renmero.mobile.android.lib.wallet.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

data class WalletParams(
    val fragment: Fragment
) : Navigator.Route {
    /**
     * Fixed for every instance, so the fragment passed in never changes where the route leads.
     */
    override val destination: Navigator.Destination = WalletPaymentDestination.INSTANCE
}
