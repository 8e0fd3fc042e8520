/*
 * Forwards each given string into the view model's reload flow.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

class ForwardStringLambda(private val viewModel: BasketViewModel) {
    suspend fun emitString(value: String) {
        viewModel.reloadFlow.emit(value)
    }
}
