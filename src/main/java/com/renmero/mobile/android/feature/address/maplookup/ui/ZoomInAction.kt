/*
 * Exposes the view model's zoomIn as a no-argument function.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class ZoomInAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.zoomIn()
    }
}
