/*
 * Error text that PerformanceSpan hands the tracer when ending a span.
 */
package com.renmero.mobile.android.lib.performancemonitoring

data class SpanError(val message: String?)
