package com.renmero.mobile.android.lib.address.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.lib.address.domain.model.AddressForm

/**
 * The Kotlin entry of BillingAddressSection.billingAddressSection (compiled form): the billing
 * address card, with its change button only when [onClickChangeAddress] is given.
 */
@Composable
fun BillingAddress(address: AddressForm, onClickChangeAddress: (() -> Unit)? = null) {
    BillingAddressSection.billingAddressSection(address, onClickChangeAddress, r.of(currentComposer), 0, 0)
}
