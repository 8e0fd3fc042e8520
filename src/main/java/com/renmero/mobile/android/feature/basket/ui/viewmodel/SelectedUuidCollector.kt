/*
 * Selects each non-null UUID on the view model and ignores null values.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

class SelectedUuidCollector(private val viewModel: BasketViewModel) : FlowCollector<UUID?> {
    override suspend fun emit(value: UUID?) {
        value?.let { viewModel.selectBasketUuid(it) }
    }
}
