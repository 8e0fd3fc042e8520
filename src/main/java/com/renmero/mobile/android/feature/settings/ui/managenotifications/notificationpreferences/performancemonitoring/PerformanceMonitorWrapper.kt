package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.performancemonitoring

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.SecondaryTraceSpan
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.SettingsSpans

/**
 * Forwards every PerformanceMonitor call unchanged to delegate and adds helpers that start and end
 * fixed spans.
 */
internal class PerformanceMonitorWrapper @Inject constructor(
    private val delegate: PerformanceMonitor
) : PerformanceMonitor {

    override fun addEvent(span: PerformanceSpan, name: PerformanceEvent) {
        delegate.addEvent(span, name)
    }

    override fun recordBreadcrumb(breadcrumb: Breadcrumb) {
        delegate.recordBreadcrumb(breadcrumb)
    }

    override fun startSpan(name: PerformanceSpan) {
        delegate.startSpan(name)
    }

    override fun endSpan(span: PerformanceSpan, exception: Throwable?) {
        delegate.endSpan(span, exception)
    }

    /**
     * Start and end helpers must be called in pairs, because each pair names the same span. The
     * first pair uses ExternalManageSpan and the second uses SecondaryTraceSpan.SecondaryTraceSpanNames.INSTANCE.
     */
    fun startFirstSpan() {
        val span = SettingsSpans.ExternalManage
        delegate.startSpan(span)
    }

    fun endFirstSpan() {
        val span = SettingsSpans.ExternalManage
        delegate.endSpan(span, null)
    }

    fun startSecondSpan() {
        val span = SecondaryTraceSpan.SecondaryTraceSpanNames.INSTANCE
        delegate.startSpan(span)
    }

    fun endSecondSpan() {
        val span = SecondaryTraceSpan.SecondaryTraceSpanNames.INSTANCE
        delegate.endSpan(span, null)
    }

    // The span is ended only on success; a failure is recorded against it instead.
    suspend fun traceOperation(sourceName: String, operation: suspend () -> Result<Unit, Throwable>): Result<Unit, Throwable> {
        val span = SettingsSpans.Save(sourceName)
        delegate.startSpan(span)
        // If operation throws, the span is ended with the exception, which then propagates.
        val result = try {
            operation()
        } catch (e: Throwable) {
            delegate.endSpan(span, e)
            throw e
        }
        if (result is Result.Success) {
            delegate.endSpan(span, null)
        }
        if (result is Result.Failure) {
            delegate.endSpan(span, result.error)
        }
        return result
    }
}
