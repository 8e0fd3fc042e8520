/*
 * A callable action that first passes the view model a transform setting slots-only visibility to
 * loading, then asks it to load details for the stored order reference.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.core.util.archcomponents.LoadState

internal class ResetAndLoadAction(
    private val viewModel: SlotBookingViewModel,
    private val orderReference: String
) {

    suspend operator fun invoke() {
        viewModel.forwardStateUpdate(::withLoadingState)
        viewModel.forwardLoadOrderDetails(orderReference)
    }

    private fun withLoadingState(state: LazyGridSlotViewState): LazyGridSlotViewState =
        state.copy(onlySlotsVisible = LoadState.LoadingState)
}
