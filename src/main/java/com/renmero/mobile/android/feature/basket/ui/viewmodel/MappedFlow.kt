/*
 * Wraps a flow of load states so that the view model maps each one to summary widget content
 * before it reaches the collector.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val source: Flow<LoadState<*>>, private val viewModel: BasketViewModel) : Flow<SummaryWidgetContent> {
    override suspend fun collect(collector: FlowCollector<SummaryWidgetContent>) {
        // Each collect call collects the source afresh, and mapping runs inline as each value
        // arrives.
        source.collect(MappedCollector(collector, viewModel))
    }
}
