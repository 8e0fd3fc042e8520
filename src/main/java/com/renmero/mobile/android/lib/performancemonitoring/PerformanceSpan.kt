/*
 * Base for a span that reports to a PerformanceTracer under an identifier the subclass supplies;
 * atomic flags let cancel and stopSpan each reach the tracer once per instance.
 */
package com.renmero.mobile.android.lib.performancemonitoring

import java.util.concurrent.atomic.AtomicBoolean

abstract class PerformanceSpan(
    private val monitor: PerformanceTracer,
) : AutoCloseable {

    private val cancelled = AtomicBoolean(false)
    private val stopped = AtomicBoolean(false)

    abstract fun getIdentifier(): PerformanceSpanName

    /**
     * Ends the span with an error unless stopSpan already ran, in which case the flag makes this a
     * no-op.
     */
    override fun close() {
        stopSpan("Tracker cancelled")
    }

    fun cancel() {
        if (!cancelled.compareAndSet(false, true)) {
            return
        }
        monitor.startSpan(getIdentifier(), emptyList<SpanEvent>(), null, true)
    }

    fun stopSpan(
        errorMessage: String? = null,
        spanAttributes: List<TrackingEvent> = emptyList(),
    ) {
        if (!stopped.compareAndSet(false, true)) {
            return
        }
        monitor.endSpan(getIdentifier(), spanAttributes, errorMessage?.let { SpanError(it) })
    }

    companion object
}
