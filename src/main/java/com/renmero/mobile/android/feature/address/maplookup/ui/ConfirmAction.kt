/*
 * Wraps the view model's confirm-click handler as a no-argument function, routed through a private
 * helper.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class ConfirmAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        invokeConfirm()
    }

    private fun invokeConfirm() {
        receiver.onConfirmClicked()
    }
}
