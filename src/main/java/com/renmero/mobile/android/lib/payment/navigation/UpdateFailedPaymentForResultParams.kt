package com.renmero.mobile.android.lib.payment.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route to the update of a failed payment, opened from the given fragment for one order reference.
 */
class UpdateFailedPaymentForResultParams(
    val fragment: Fragment,
    orderRef: String,
) : Navigator.Route {

    val orderReference: String = orderRef

    override val destination: Navigator.Destination
        get() = UpdateFailedPaymentRoute.INSTANCE
}
