package com.renmero.mobile.android.lib.payment.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

/**
 * Route to the failed payments dialog, opened from the given fragment with the references of the
 * failed payments and the page view id of the screen that opened it.
 */
class FailedPaymentsDialogParams(
    val fragment: Fragment,
    failedPaymentRef: List<*>,
    cowPaymentRef: UUID?,
) : Navigator.Route {

    val failedPaymentRefs: List<*> = failedPaymentRef

    val pageViewId: UUID? = cowPaymentRef

    override val destination: Navigator.Destination
        get() = FailedPaymentsDialogRoute.INSTANCE
}
