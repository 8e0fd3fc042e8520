/*
 * Turns a flow of EventState wrappers into a plain flow of ProductDetailsUiEvent values,
 * unwrapping each one as it is collected from the source.
 */
package com.renmero.mobile.android.feature.product.details.ui

import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArchValueFlow(private val viewModelFlow: Flow<EventState<ProductDetailsUiEvent>>) : Flow<ProductDetailsUiEvent> {
    override suspend fun collect(collector: FlowCollector<ProductDetailsUiEvent>) {
        viewModelFlow.collect {
            // Wrappers for which getContentIfNotHandled returns null are skipped rather than
            // emitted.
            it.getContentIfNotHandled()?.let { content -> collector.emit(content) }
        }
    }
}
