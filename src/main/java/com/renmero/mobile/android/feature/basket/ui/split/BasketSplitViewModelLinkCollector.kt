/*
 * Passes a link unchanged to the view model's side effects as a link-with-context emission.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal class BasketSplitViewModelLinkCollector(private val viewModel: BasketSplitViewModel) {

    suspend operator fun invoke(link: String) {
        viewModel.sideEffects.emitLinkWithContext(link)
    }
}
