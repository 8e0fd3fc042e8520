/*
 * Wraps HomeViewModel.emitBookedSlot as a two-argument function value, passing the booked slot and
 * boolean flag through in order.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot

private class BookedSlotEmitter(private val receiver: HomeViewModel) : (BookedSlot, Boolean) -> Unit {
    override fun invoke(p1: BookedSlot, p2: Boolean) {
        receiver.emitBookedSlot(p1, p2)
    }
}
