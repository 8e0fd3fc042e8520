/*
 * Adapts the view model's close handler into a no-argument function value.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class CloseAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.onClose()
    }
}
