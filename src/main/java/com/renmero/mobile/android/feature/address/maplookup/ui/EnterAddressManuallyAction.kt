/*
 * Exposes the view model's manual-address-entry click handler as a plain no-argument function.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class EnterAddressManuallyAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.onEnterAddressManuallyClicked()
    }
}
