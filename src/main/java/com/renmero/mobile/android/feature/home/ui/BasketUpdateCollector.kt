/*
 * Forwards each basket emitted by a flow to the home view model: first the loaded-basket handler,
 * which also gets a fresh value read from the view model's preference store, then the basket-state
 * update.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.FlowCollector

class BasketUpdateCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Basket> {

    override suspend fun emit(value: Basket) {
        onBasketChanged(value)
    }

    private fun onBasketChanged(basket: Basket) {
        // The preference store is read again on every emission rather than once, so each basket is
        // paired with the stored value current at that moment.
        viewModel.handleBasketLoadedAction(viewModel.encryptedPreferenceStore.read(), basket)
        viewModel.updateBasketStateAction(basket)
    }
}
