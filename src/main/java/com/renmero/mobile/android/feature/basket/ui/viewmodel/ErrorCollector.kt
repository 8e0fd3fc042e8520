/*
 * Collects a flow of errors for BasketViewModel and answers every emitted Throwable with the view
 * model's generic error, whatever its type.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCollector(private val viewModel: BasketViewModel) : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        handleError(value)
    }

    private suspend fun handleError(error: Throwable) {
        viewModel.showGenericError()
    }
}
