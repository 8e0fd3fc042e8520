package com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renmero.mobile.android.feature.slotpicking.R
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot

/**
 * A slot cell of the slot picker's grid: the slot's time and price. A slot without a place left shows disabled,
 * the booked one selected. A click picks the slot; a long click asks for its details.
 */
class SlotModel(
    private val slot: PricedSlot.Standard,
    private val text: CharSequence,
    private val isBooked: Boolean,
    private val cellSpan: Int,
    private val onClick: (PricedSlot.Standard) -> Unit,
    private val onLongClick: (PricedSlot.Standard) -> Unit,
) : EpoxyModelWithHolder<SlotHolder>() {

    init {
        id("slot", slot.slotReference.value, slot.timeWindow.startTime.toString())
    }

    override fun getDefaultLayout(): Int = R.layout.slot_picker_text

    override fun createNewHolder(parent: android.view.ViewParent): SlotHolder = SlotHolder()

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = cellSpan.coerceIn(1, totalSpanCount)

    override fun bind(holder: SlotHolder) {
        holder.slot = slot
        holder.textView.text = text
        holder.textView.isEnabled = slot.isUnreserved
        holder.textView.isSelected = isBooked
        holder.textView.setOnClickListener { onClick(slot) }
        holder.textView.setOnLongClickListener { onLongClick(slot); true }
    }

    override fun unbind(holder: SlotHolder) {
        holder.textView.setOnClickListener(null)
        holder.textView.setOnLongClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is SlotModel && super.equals(other) && slot == other.slot && text.toString() == other.text.toString() &&
            isBooked == other.isBooked && cellSpan == other.cellSpan

    override fun hashCode(): Int = 31 * super.hashCode() + slot.hashCode()
}
