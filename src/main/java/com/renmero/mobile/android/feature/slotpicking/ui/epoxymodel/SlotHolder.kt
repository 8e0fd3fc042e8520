package com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot

/** The view of a slot cell of the slot picker's grid, and the slot it shows while bound. */
class SlotHolder : EpoxyHolder() {
    lateinit var textView: TextView
    lateinit var slot: PricedSlot.Standard

    override fun bindView(itemView: View) {
        textView = itemView as TextView
    }
}
