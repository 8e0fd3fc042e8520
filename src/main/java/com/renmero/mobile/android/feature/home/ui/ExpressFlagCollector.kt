/*
 * Mirrors each emitted express flag into the isExpressEnabled field of the home UI state, so the
 * latest emission always wins.
 */
package com.renmero.mobile.android.feature.home.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ExpressFlagCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateExpressFlag(value)
    }

    private suspend fun updateExpressFlag(isExpressEnabled: Boolean) {
        viewModel.mutableState.update { it.copy(isExpressEnabled = isExpressEnabled) }
    }
}
