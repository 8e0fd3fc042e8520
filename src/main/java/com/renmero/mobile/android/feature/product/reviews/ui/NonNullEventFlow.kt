package com.renmero.mobile.android.feature.product.reviews.ui

import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the content of events that have not been handled yet.
class NonNullEventFlow(
    private val flow: Flow<EventState<ReviewsEvent>>
) : Flow<ReviewsEvent> {

    /**
     * Each collect call starts a fresh collection of the source flow; this class keeps no state
     * between calls.
     */
    override suspend fun collect(collector: FlowCollector<ReviewsEvent>) {
        flow.collect(NonNullEventCollector(collector))
    }
}
