/*
 * Turns BookSlotView into a callback taking DeliveryOptions; invoke passes the options object,
 * unchanged, through a private helper to the view's onDeliveryOptionSelected.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions

@Suppress("FunctionName", "FunctionNaming")
private class DeliveryOptionsConfirmedRef(private val view: BookSlotView) :
    (DeliveryOptions) -> Unit {
    override operator fun invoke(p1: DeliveryOptions) {
        return sendDeliveryOptionsConfirmed(p1)
    }

    private fun sendDeliveryOptionsConfirmed(result: DeliveryOptions) {
        return view.onDeliveryOptionSelected(result)
    }
}
