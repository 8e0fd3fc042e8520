/*
 * Adapts a Boolean callback into a flow collector, passing each emitted value straight to it.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedBooleanCollector(
    private val onSelected: (Boolean) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onSelected(value)
    }
}
