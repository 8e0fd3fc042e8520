/*
 * Checks SpanLifecycleTracker against a Tracing that writes each start and finish to a list,
 * recording a finish as a fail when the span carries errors. One id goes through repeated
 * logWarning, logEvent and debug calls, and the list must show each span ended exactly once.
 */
package com.renmero.mobile.android.feature.performancemonitoring

import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Each span is finished or failed at most once; starting an id that is still open fails the
 * earlier span first.
 */
class SpanLifecycleTrackerTest {

    private val calls = mutableListOf<String>()

    private val tracker = SpanLifecycleTracker(object : Tracing {
        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {
            calls += "start ${span.name}"
        }

        override fun finishSpan(span: SpanReport) {
            // A span reported with errors is how a failed span is told apart from a finished one.
            calls += if (span.errors.isEmpty()) "finish ${span.name}" else "fail ${span.name}"
        }

        override fun isTracing(span: String) = false
        override fun recordMetric(name: String, event: SpanEvent) {}
    })

    @Test
    fun reusedOpenIdFailsTheEarlierSpanAndEachSpanEndsOnce() {
        tracker.logWarning("checkout_load", emptyMap<String, String>())
        tracker.logWarning("checkout_load", emptyMap<String, String>())
        tracker.logEvent("checkout_load", emptyMap<String, String>())
        tracker.logEvent("checkout_load", emptyMap<String, String>())
        tracker.debug("checkout_load")

        // Five calls give four entries. The second start fails the open span before starting it
        // again, and once that span is finished the later calls add nothing.
        assertEquals(
            listOf("start checkout_load", "fail checkout_load", "start checkout_load", "finish checkout_load"),
            calls,
        )
    }
}
