package com.renmero.mobile.android.feature.settings.performancemonitoring.span

/**
 * Attributes are vararg pairs, so a span may carry none.
 */
abstract class PerformanceSpan(val name: String, vararg val attributes: Pair<String, Any>)
