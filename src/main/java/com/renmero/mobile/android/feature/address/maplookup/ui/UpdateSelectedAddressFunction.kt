package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState

/**
 * Each invocation passes the given address straight to selectAddress on the receiver.
 */
class UpdateSelectedAddressFunction(private val receiver: AddressLookupViewModel) :
    (AddressUIState) -> Unit {
    override fun invoke(p1: AddressUIState) {
        applyAddress(p1)
    }

    private fun applyAddress(address: AddressUIState) {
        receiver.selectAddress(address)
    }
}
