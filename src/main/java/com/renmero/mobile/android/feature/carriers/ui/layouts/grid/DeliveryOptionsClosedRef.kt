package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView

/**
 * Lambda adapter; each invocation calls onDeliveryOptionsClosed on the view (its DeliveryOptionsCallbacks.onCloseRequested).
 */
@Suppress("FunctionName", "FunctionNaming")
private class DeliveryOptionsClosedRef(private val view: BookSlotView) : () -> Unit {
    override operator fun invoke() {
        return view.onCloseRequested()
    }
}
