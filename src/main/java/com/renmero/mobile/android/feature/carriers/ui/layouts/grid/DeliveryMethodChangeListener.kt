/*
 * Adapts SlotBookingViewModel to a callback taking a DeliveryMethod; invoke routes the value
 * through a private helper into handleDeliveryMethodChange. DeliveryMethodChangeRef does the same,
 * so either can be passed as the callback.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel

@Suppress("FunctionName", "FunctionNaming")
private class DeliveryMethodChangeListener(
    private val viewModel: SlotBookingViewModel,
) : (DeliveryMethod) -> Unit {
    override operator fun invoke(deliveryMethod: DeliveryMethod) {
        return dispatchDeliveryMethodChange(deliveryMethod)
    }

    private fun dispatchDeliveryMethodChange(deliveryMethod: DeliveryMethod) {
        return viewModel.handleDeliveryMethodChange(deliveryMethod)
    }
}
