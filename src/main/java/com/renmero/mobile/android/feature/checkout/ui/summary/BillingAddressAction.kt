/*
 * Click action that asks the activity's view model to open the billing address form for info's
 * reservation id.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo

internal class BillingAddressAction(
    private val activity: CheckoutSummaryActivity,
    private val info: BillingAddressInfo,
) : () -> Unit {

    override fun invoke() {
        activity.viewModelOf().showBillingAddressForm(info.reservationId)
    }
}
