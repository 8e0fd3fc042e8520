/*
 * Lists the events the grid slot content reports to its owner: slot events carry the slot's index
 * and reference, and an address change carries the new address with a shipping group that may be
 * null.
 */
package com.renmero.mobile.android.feature.slot.ui.slot

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot

interface GridSlotContentCallbacks {
    fun onClose()
    fun onDismiss()

    fun onConfirm()
    fun onSlotClick(index: Int, slotReference: SlotReference)
    fun onSlotSelect(index: Int, slotReference: SlotReference)
    fun onSlotInfoClick(slotReference: SlotReference)
    fun onStandardSlotClick(slot: PricedSlot.Standard)
    fun onAddressChange(address: DeliveryAddress, shippingGroup: String?)
    fun onInfo()
    fun onHelp()
    fun onRetry()
}
