/*
 * Wraps BillingAddressContent in SaltTheme so the billing address block is composed inside that
 * theme, passing model, activity and info through unchanged.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressUI
import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo

@Composable
internal fun BillingAddressSaltContent(
    model: BillingAddressUI,
    activity: CheckoutSummaryActivity,
    info: BillingAddressInfo,
) {
    SaltTheme {
        BillingAddressContent(
            model = model,
            activity = activity,
            info = info,
        )
    }
}
