/*
 * Feeds LoginPerformanceMonitor a RecordingTracing that keeps every started span, with its
 * detached flag, and every finished span. The first test drives startTrace and then trackLogin;
 * the second calls logError alone. Both then read the recorded spans' names and attributes.
 */
package com.renmero.mobile.android.feature.authentication.performancemonitoring

import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginPerformanceMonitorTest {

    private class RecordingTracing : Tracing {
        val started = mutableListOf<Pair<SpanReport, Boolean>>()
        val finished = mutableListOf<SpanReport>()
        override fun finishSpan(span: SpanReport) { finished += span }
        /**
         * It always reports that no span is being traced.
         */
        override fun isTracing(span: String): Boolean = false
        override fun recordMetric(name: String, event: SpanEvent) {}
        /**
         * The parent is dropped; only the span and its detached flag are kept.
         */
        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) { started += span to detached }
    }

    @Test
    fun `a login opens the login span and finishes it with the Login flow`() {
        val tracing = RecordingTracing()
        val monitor = LoginPerformanceMonitor(tracing)

        monitor.startTrace()
        monitor.trackLogin()

        assertEquals(LoginTracing.LOGIN_NAME, tracing.started.single().first.name.value)
        // The login span is started detached.
        assertTrue(tracing.started.single().second)
        // single() also checks that exactly one span was finished.
        assertEquals(mapOf("loginFlow" to "Login"), tracing.finished.single().attributes)
    }

    @Test
    fun `an error finishes the login span without a flow`() {
        val tracing = RecordingTracing()

        // No startTrace comes first here, yet a login span is still finished.
        LoginPerformanceMonitor(tracing).logError(source = "LoginError", error = IllegalStateException("boom"))

        val span = tracing.finished.single()
        assertEquals(LoginTracing.LOGIN_NAME, span.name.value)
        // The error path finishes the span with no attributes, so no loginFlow is set.
        assertTrue(span.attributes.isEmpty())
    }
}
