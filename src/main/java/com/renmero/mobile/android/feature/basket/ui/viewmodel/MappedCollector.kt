package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted LoadState to summary widget content through the view model.
class MappedCollector(private val downstream: FlowCollector<SummaryWidgetContent>, private val viewModel: BasketViewModel) : FlowCollector<LoadState<*>> {
    override suspend fun emit(value: LoadState<*>) {
        // Emits one content value per LoadState, in source order; nothing is filtered, so repeated
        // states produce repeated content.
        val content = viewModel.getSummaryWidgetState(value)
        downstream.emit(content)
    }
}
