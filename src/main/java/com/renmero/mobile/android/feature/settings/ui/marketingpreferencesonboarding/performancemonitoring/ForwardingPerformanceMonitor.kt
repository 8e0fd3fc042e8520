package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.performancemonitoring

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.SecondaryTraceSpan.SecondaryTraceSpanNames
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.TraceSpan.SpanNames

/**
 * Forwards the [PerformanceMonitor] interface methods to the [delegate] and adds helpers that trace the
 * marketing preferences work in named performance spans.
 */
internal class ForwardingPerformanceMonitor(private val delegate: PerformanceMonitor) : PerformanceMonitor {

    override fun addEvent(span: PerformanceSpan, event: PerformanceEvent) {
        delegate.addEvent(span, event)
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb) {
        delegate.addBreadcrumb(breadcrumb)
    }

    override fun startSpan(span: PerformanceSpan) {
        delegate.startSpan(span)
    }

    override fun recordError(span: PerformanceSpan, error: Throwable?) {
        delegate.recordError(span, error)
    }

    /**
     * Begins a new performance span named [SecondaryTraceSpanNames.MARKETING_PREFERENCES]
     */
    fun beginSpan() {
        delegate.startSpan(SecondaryTraceSpanNames.MARKETING_PREFERENCES)
    }

    /**
     * Finishes tracing the current performance span named [SecondaryTraceSpanNames.MARKETING_PREFERENCES]
     */
    fun finishSpan() {
        delegate.finishSpan(SecondaryTraceSpanNames.MARKETING_PREFERENCES)
    }

    /**
     * Runs the [block] and traces it in the performance span named [SpanNames.MARKETING_PREFERENCES_ONBOARDING].
     * If the block returns a success the performance span is finished; if it returns an error the error is
     * recorded on the span.
     */
    suspend fun runTraced(block: suspend () -> Result<Unit>): Result<Unit> {
        // The span starts before the block runs, so it covers the whole duration of the block.
        delegate.startSpan(SpanNames.MARKETING_PREFERENCES_ONBOARDING)
        val result = block()
        // On success the span is finished, and no error is recorded.
        if (result is Result.Success) {
            delegate.finishSpan(SpanNames.MARKETING_PREFERENCES_ONBOARDING)
        }
        // On error the span is not finished here. The error is recorded on it, and the same result
        // is still returned to the caller.
        if (result is Result.Error) {
            delegate.recordError(SpanNames.MARKETING_PREFERENCES_ONBOARDING, result.error)
        }
        return result
    }
}
