/*
 * Wraps SimpleSlotViewModel as a no-argument function value; each call triggers the view model's
 * trackOrderClicked and nothing else.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotViewModel

@Suppress("FunctionName", "FunctionNaming")
private class ContinueCheckoutClickedRef(private val viewModel: SimpleSlotViewModel) :
    () -> Unit {
    override operator fun invoke() {
        return viewModel.trackOrderClicked()
    }
}
