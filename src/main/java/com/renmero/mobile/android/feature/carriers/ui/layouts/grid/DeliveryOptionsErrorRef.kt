package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView

/**
 * Lambda adapter; each invocation calls onDeliveryOptionsError on the view (its DeliveryOptionsCallbacks.onRetryRequested).
 */
@Suppress("FunctionName", "FunctionNaming")
private class DeliveryOptionsErrorRef(private val view: BookSlotView) : () -> Unit {
    override operator fun invoke() {
        return view.onRetryRequested()
    }
}
