package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.performancemonitoring

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.MarketingPreferencesSpan.MarketingPreferencesSave
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.SecondaryTraceSpan.SecondaryTraceSpanNames

/**
 * Forwards the [PerformanceMonitor] interface methods to the [delegate] and adds helpers that trace the
 * marketing preferences work in named performance spans.
 */
internal class ForwardingPerformanceMonitor @Inject constructor(private val delegate: PerformanceMonitor) : PerformanceMonitor {

    override fun addEvent(span: PerformanceSpan, event: PerformanceEvent) {
        delegate.addEvent(span, event)
    }

    override fun recordBreadcrumb(breadcrumb: Breadcrumb) {
        delegate.recordBreadcrumb(breadcrumb)
    }

    override fun startSpan(span: PerformanceSpan) {
        delegate.startSpan(span)
    }

    override fun endSpan(span: PerformanceSpan, error: Throwable?) {
        delegate.endSpan(span, error)
    }

    /**
     * Begins a new performance span named [SecondaryTraceSpanNames]
     */
    fun beginSpan() {
        delegate.startSpan(SecondaryTraceSpanNames.INSTANCE)
    }

    /**
     * Finishes tracing the current performance span named [SecondaryTraceSpanNames]
     */
    fun finishSpan() {
        delegate.endSpan(SecondaryTraceSpanNames.INSTANCE, null)
    }

    /**
     * Runs the [block] and traces it in the performance span [MarketingPreferencesSave].
     * If the block returns a success the performance span is finished; if it returns an error the error is
     * recorded on the span.
     */
    suspend fun runTraced(block: suspend () -> Result<Unit, Throwable>): Result<Unit, Throwable> {
        // The span starts before the block runs, so it covers the whole duration of the block.
        delegate.startSpan(MarketingPreferencesSave.INSTANCE)
        // If the block throws, the span is ended with the exception, which then propagates.
        val result = try {
            block()
        } catch (e: Throwable) {
            delegate.endSpan(MarketingPreferencesSave.INSTANCE, e)
            throw e
        }
        // On success the span is finished, and no error is recorded.
        if (result is Result.Success) {
            delegate.endSpan(MarketingPreferencesSave.INSTANCE, null)
        }
        // On error the span ends with the error recorded on it, and the same result
        // is still returned to the caller.
        if (result is Result.Failure) {
            delegate.endSpan(MarketingPreferencesSave.INSTANCE, result.error)
        }
        return result
    }
}
