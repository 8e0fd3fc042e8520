/*
 * Exposes dismissal of the permission info message as a no-argument function.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class HideInfoMessageAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.dismissPermissionInfoMessage()
    }
}
