/*
 * Collects a Boolean flow into the view model's slot loading flag by passing each emitted value to
 * setSlotsLoading.
 */
package com.renmero.mobile.android.feature.carriers.ui

import kotlinx.coroutines.flow.FlowCollector

class CarriersBooleanFlowCollector(private val viewModel: CarriersViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.setSlotsLoading(value)
    }
}
