/*
 * Adapts SlotBookingViewModel to a callback taking an Int tab index; invoke passes the index,
 * unchecked, through a private helper to onTabChanged.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel

@Suppress("FunctionName", "FunctionNaming")
private class TabChangedRef(private val viewModel: SlotBookingViewModel) : (Int) -> Unit {
    override operator fun invoke(index: Int) {
        return sendTabChanged(index)
    }

    private fun sendTabChanged(index: Int) {
        return viewModel.onTabChanged(index)
    }
}
