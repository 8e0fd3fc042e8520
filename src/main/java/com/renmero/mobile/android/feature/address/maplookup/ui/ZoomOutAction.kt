/*
 * Exposes the view model's zoomOut as a no-argument function.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class ZoomOutAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.zoomOut()
    }
}
