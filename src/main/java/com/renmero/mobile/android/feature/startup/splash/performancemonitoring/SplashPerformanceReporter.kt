/*
 * Records splash-screen performance data on the injected Tracing monitor, using
 * SplashPerformanceTracer's trace name for every event so they group under one trace. Each report
 * method wraps a named SpanEvent and carries the error type or sync flag as a string attribute.
 * The two trace methods pass traces built by SplashPerformanceTracer.instance to the monitor's
 * span calls.
 */
package com.renmero.mobile.android.feature.startup.splash.performancemonitoring

import javax.inject.Inject
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.Tracing

internal class SplashPerformanceReporter @Inject constructor(
    private val performanceMonitor: Tracing
) {

    fun reportEncryptedPrefInitWaitingFinished() {
        performanceMonitor.recordMetric(SplashPerformanceTracer.traceName, SpanEvent("encrypted_pref_init_waiting_finished"))
    }

    fun reportEncryptedPrefInitWaitingStarted() {
        performanceMonitor.recordMetric(SplashPerformanceTracer.traceName, SpanEvent("encrypted_pref_init_waiting_started"))
    }

    fun reportSplashError(errorType: String) {
        performanceMonitor.recordMetric(SplashPerformanceTracer.traceName, SpanEvent("splash_error", mapOf("errorType" to errorType)))
    }

    /**
     * The boolean is turned into its string form, so the isSynced attribute reads "true" or
     * "false" and the map holds only strings.
     */
    fun reportInitiallySynced(isSynced: Boolean) {
        performanceMonitor.recordMetric(SplashPerformanceTracer.traceName, SpanEvent("initially_synced", mapOf("isSynced" to isSynced.toString())))
    }

    fun reportRetrySync(errorType: String) {
        performanceMonitor.recordMetric(SplashPerformanceTracer.traceName, SpanEvent("retry_sync", mapOf("errorType" to errorType)))
    }

    fun stopTrace() {
        // Passes the tracer's default trace to startSpan with null and true as the remaining
        // arguments.
        performanceMonitor.startSpan(
            SplashPerformanceTracer.instance.createDefaultTrace(),
            null,
            true
        )
    }

    fun startTrace(startTraceData: String) {
        // Passes a navigation trace built from startTraceData, with both other arguments null, to
        // finishSpan.
        performanceMonitor.finishSpan(
            SplashPerformanceTracer.instance.createNavigationTrace(startTraceData, null, null)
        )
    }

    companion object
}
