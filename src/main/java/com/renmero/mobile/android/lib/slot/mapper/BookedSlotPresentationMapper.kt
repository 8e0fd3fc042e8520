/*
 * Declares how booked slots, fulfillments and slots are turned into display text and integer ids.
 * Only the contract is defined here, with no implementation.
 */
package com.renmero.mobile.android.lib.slot.mapper

import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import com.renmero.mobile.android.core.util.BookedSlot
import com.renmero.mobile.android.lib.slot.domain.model.Slot

interface BookedSlotPresentationMapper {

    fun getBookedSlotText(bookedSlot: BookedSlot): String

    fun getFulfillmentTitle(fulfillment: Fulfillment): CharSequence

    /**
     * May return null, so callers must handle a fulfillment that has no subtitle.
     */
    fun getFulfillmentSubtitle(fulfillment: Fulfillment): CharSequence?

    fun getSlotMessageResId(slot: Slot): Int

    fun getSlotIconResId(slot: Slot): Int

    /**
     * Takes the message as an Int and combines it with the fulfillment to produce the final text.
     */
    fun formatFulfillmentMessage(message: Int, slot: Fulfillment): String
}
