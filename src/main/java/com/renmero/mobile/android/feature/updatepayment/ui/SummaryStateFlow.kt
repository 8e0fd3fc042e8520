/*
 * Turns each update-payment state from the source into the loaded order's summary widget content,
 * emitting null while the order is loading or has failed; each collection subscribes to the source
 * again.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SummaryStateFlow(private val source: Flow<UpdateFailedPaymentState>) : Flow<SummaryWidgetContent?> {
    override suspend fun collect(collector: FlowCollector<SummaryWidgetContent?>) {
        source.collect {
            collector.emit((it.order as? LoadState.SuccessState)?.data?.summaryWidgetContent)
        }
    }
}
