/*
 * Pairs the billing address form with a billing address model that may be absent.
 */
package com.renmero.mobile.android.lib.address.ui

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.lib.address.domain.model.AddressForm

data class BillingAddressInfo(
    val billingAddressUI: AddressForm,
    val billingAddress: BillingAddress?
)
