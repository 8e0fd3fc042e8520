/*
 * Lets a plain review-event collector consume a flow of wrapped event states by unwrapping each
 * one before passing it on.
 */
package com.renmero.mobile.android.feature.product.reviews.ui

import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards the event content unless it was already handled (null).
class NonNullEventCollector(
    private val collector: FlowCollector<ReviewsEvent>
) : FlowCollector<EventState<ReviewsEvent>> {

    override suspend fun emit(value: EventState<ReviewsEvent>) {
        // A null result from getContentIfNotHandled is dropped, so the downstream collector never
        // sees handled events.
        value.getContentIfNotHandled()?.let { collector.emit(it) }
    }
}
