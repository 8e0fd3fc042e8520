/*
 * No-argument function value over SlotBookingViewModel; every call reports one tab impression
 * through onTabImpression.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel

@Suppress("FunctionName", "FunctionNaming")
private class TabImpressionRef(private val viewModel: SlotBookingViewModel) : () -> Unit {
    override operator fun invoke() {
        return viewModel.onTabImpression()
    }
}
