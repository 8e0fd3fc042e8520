/*
 * Turns a flow of EventState wrappers into a flow of their payloads: collect wraps the downstream
 * collector in NonNullValueCollector, which unwraps each incoming event before passing it on.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the content of each event that has not been handled yet.
class ArchValueFlow<T : Any>(private val source: Flow<EventState<T>>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(NonNullValueCollector(collector))
    }

    class NonNullValueCollector<T : Any>(private val collector: FlowCollector<T>) : FlowCollector<EventState<T>> {
        override suspend fun emit(value: EventState<T>) {
            // When getContentIfNotHandled returns null, nothing is emitted downstream for that
            // event.
            value.getContentIfNotHandled()?.let { content ->
                collector.emit(content)
            }
        }
    }
}
