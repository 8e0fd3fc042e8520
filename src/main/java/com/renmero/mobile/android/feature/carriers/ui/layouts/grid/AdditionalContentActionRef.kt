/*
 * Adapts SlotBookingViewModel to a function taking AdditionalBelowContentActions: invoke hands
 * each event, unchanged, through a private helper to onAdditionalContentAction, so the view model
 * can be passed as a plain callback.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel

@Suppress("FunctionName", "FunctionNaming")
private class AdditionalContentActionRef(private val viewModel: SlotBookingViewModel) :
    (
    AdditionalBelowContentActions,
) -> Unit {
    override operator fun invoke(event: AdditionalBelowContentActions) {
        return sendAdditionalContentAction(event)
    }

    private fun sendAdditionalContentAction(event: AdditionalBelowContentActions) {
        return viewModel.onAdditionalContentAction(event)
    }
}
