package com.renmero.mobile.android.core.common.reference

/**
 * Checks on the app's references.
 */
object ReferenceFactory {

    /**
     * A slot that comes without a reference (SlotReference.EMPTY) can't be booked: it counts as
     * reserved. Only such slots may lack a price (PricedSlot.Standard requires one otherwise).
     */
    fun isReserved(slotReference: SlotReference): Boolean = slotReference.value.isEmpty()
}
