/*
 * Merges execute calls into debounced runs of one action. Each call writes the current time into a
 * state flow, and the debounced stream runs the action inside runCatching. The result is shared
 * with every caller still waiting. The shared upstream starts lazily in the supplied scope on
 * first use and then keeps running there.
 */
package com.renmero.mobile.android.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

class TickerSession<T>(interval: Long, scope: CoroutineScope, action: suspend () -> T) : CoroutineAction<T> {

    private val tickCounter = MutableStateFlow(0L)

    // Requests arriving within the interval of each other share a single run of the action.
    private val ticks = MappingFlow(tickCounter.debounce(interval)) { runCatching { action() } }.shareIn(scope, SharingStarted.Lazily)

    override suspend fun execute(): T {
        // Emitting a new timestamp restarts the debounce window; a StateFlow skips a value equal
        // to its current one.
        tickCounter.emit(System.currentTimeMillis())
        // getOrThrow rethrows a failure from that run to each caller awaiting it.
        return ticks.first().getOrThrow()
    }

    private class MappingFlow<T>(private val source: Flow<Long>, private val action: suspend () -> T) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(MappingCollector(collector, action))
        }
    }

    private class MappingCollector<T>(private val downstream: FlowCollector<T>, private val action: suspend () -> T) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            downstream.emit(action())
        }
    }

}
