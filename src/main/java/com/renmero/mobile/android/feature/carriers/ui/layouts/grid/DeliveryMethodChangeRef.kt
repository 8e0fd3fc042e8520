/*
 * Adapts SlotBookingViewModel to a callback taking a DeliveryMethod; invoke hands the value
 * unchanged through a private helper to handleDeliveryMethodChange, exactly as
 * DeliveryMethodChangeListener does.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel

@Suppress("FunctionName", "FunctionNaming")
private class DeliveryMethodChangeRef(
    private val viewModel: SlotBookingViewModel,
) : (DeliveryMethod) -> Unit {
    override operator fun invoke(deliveryMethod: DeliveryMethod) {
        return sendDeliveryMethodChange(deliveryMethod)
    }

    private fun sendDeliveryMethodChange(deliveryMethod: DeliveryMethod) {
        return viewModel.handleDeliveryMethodChange(deliveryMethod)
    }
}
