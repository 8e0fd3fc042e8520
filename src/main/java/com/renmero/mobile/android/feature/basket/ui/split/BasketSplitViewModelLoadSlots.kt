/*
 * Suspends while the view model's slot-extend use case loads slots.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitViewModelLoadSlots(private val viewModel: BasketSplitViewModel) {

    suspend operator fun invoke() {
        viewModel.slotExtendUseCase.loadSlots()
    }
}
