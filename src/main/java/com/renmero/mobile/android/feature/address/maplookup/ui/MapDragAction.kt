/*
 * Turns a map drag into a request to show the not-draggable overlay.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class MapDragAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.showMapNotDraggableOverlay()
    }
}
