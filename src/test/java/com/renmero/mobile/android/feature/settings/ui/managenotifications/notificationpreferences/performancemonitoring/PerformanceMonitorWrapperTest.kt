/*
 * Calls PerformanceMonitorWrapper.traceOperation once with a successful result and once with a
 * failed one, against a monitor that logs span starts and ends. The test checks that each run
 * opens and closes the same save span and that the failure's throwable is passed to endSpan.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.performancemonitoring

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.SettingsSpans
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class PerformanceMonitorWrapperTest {

    /**
     * Records each start with its span and each end with its error, in call order.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    private val monitor = object : PerformanceMonitor {
        override fun startSpan(span: PerformanceSpan) { calls += "start" to span }
        override fun endSpan(span: PerformanceSpan, error: Throwable?) { calls += "end" to error }
        override fun addEvent(span: PerformanceSpan, event: PerformanceEvent) {}
        override fun recordBreadcrumb(breadcrumb: Breadcrumb) {}
    }

    @Test
    fun aSaveSpanEndsCleanOnSuccessAndCarriesTheErrorOnFailure() = runTest {
        val wrapper = PerformanceMonitorWrapper(monitor)
        val error = IllegalStateException("save failed")

        wrapper.traceOperation("marketing") { Result.Success(Unit) }
        wrapper.traceOperation("marketing") { Result.Failure(error) }

        // Both runs use the key "marketing", so both starts must carry a SettingsSpans.Save equal
        // to this one.
        val span = SettingsSpans.Save("marketing")
        // The success ends with a null error; the Failure ends with the exact exception it
        // wrapped.
        assertEquals(listOf("start" to span, "end" to null, "start" to span, "end" to error), calls)
    }
}
