/*
 * Passes events from a flow of EventState values to a callback, forwarding only the content that
 * getContentIfNotHandled returns.
 */
package com.renmero.mobile.android.core.ui.utils

import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.FlowCollector

class CollectEventCollector(private val onEvent: (Any) -> Unit) : FlowCollector<EventState<Any>> {
    override suspend fun emit(value: EventState<Any>) {
        handleEvent(value)
    }

    private fun handleEvent(value: EventState<Any>) {
        val content = value.getContentIfNotHandled()

        // A null result from getContentIfNotHandled is dropped and onEvent is not called.
        content?.let {
            onEvent(it)
        }
    }
}
