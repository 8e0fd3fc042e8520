/*
 * Builds a navigation route from the calling fragment and confirmation args. It always targets
 * PaymentNavigationKey.INSTANCE, whatever the args hold.
 */
package com.renmero.mobile.android.feature.updatepayment.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs

data class PaymentConfirmationParams(val fragment: Fragment, val args: PaymentConfirmationArgs) : Navigator.Route {
    override val destination: PaymentNavigationKey = PaymentNavigationKey.INSTANCE
}
