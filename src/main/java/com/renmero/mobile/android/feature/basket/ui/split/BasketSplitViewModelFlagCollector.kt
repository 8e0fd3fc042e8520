/*
 * Copies each emitted Boolean into the state's slot-expiration snackbar flag, so the latest
 * emission decides whether the snackbar shows.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BasketSplitViewModelFlagCollector(private val viewModel: BasketSplitViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.stateFlow.update { it.copy(showSlotExpirationSnackbar = value) }
    }
}
