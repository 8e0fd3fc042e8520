/*
 * Turns a BookSlotView into a callback taking a DeliveryMethod; invoke passes the method
 * unchanged, via a private helper, to the view's onAddressChangeDismissed and returns Unit.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.carriers.ui.BookSlotView

@Suppress("FunctionName", "FunctionNaming")
private class AddressChangeDismissedRef(private val view: BookSlotView) :
    (DeliveryMethod) -> Unit {
    override operator fun invoke(p1: DeliveryMethod) {
        return sendAddressChangeDismissed(
            p1,
        )
    }

    private fun sendAddressChangeDismissed(deliveryMethod: DeliveryMethod) {
        return view.onAddressChangeDismissed(deliveryMethod)
    }
}
