/*
 * Renders the shared BillingAddress composable for a BillingAddressUI model, passing a
 * BillingAddressAction as its callback, which opens the billing address form for info's
 * reservation.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressUI
import com.renmero.mobile.android.lib.address.ui.BillingAddress
import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo

@Composable
internal fun BillingAddressContent(
    model: BillingAddressUI,
    activity: CheckoutSummaryActivity,
    info: BillingAddressInfo,
) {
    BillingAddress(
        model,
        BillingAddressAction(
            activity = activity,
            info = info,
        ),
    )
}
