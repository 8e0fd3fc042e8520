/*
 * A navigation route that bundles a NavController with the selected web-managed payment provider.
 */
package com.renmero.mobile.android.feature.wallet.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import androidx.navigation.NavController

internal data class AddPaymentMethodParams(val navController: NavController, val paymentProvider: PspWebManagedProvider) : Navigator.Route {
    /**
     * Every instance points at the wallet overview destination, whatever provider is passed.
     */
    override val destination: Navigator.Destination = WalletOverviewParams.INSTANCE
}
