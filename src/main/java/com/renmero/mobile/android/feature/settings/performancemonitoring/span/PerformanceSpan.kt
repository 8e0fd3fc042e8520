package com.renmero.mobile.android.feature.settings.performancemonitoring.span

/**
 * Attributes are vararg pairs, so a span may carry none.
 */
abstract class PerformanceSpan(val name: String, vararg val attributes: Pair<String, Any>) {
    companion object {
        /** MoreTabsSpan.TobTabsLoad names this tag category; no value is given for it anywhere. */
        @JvmField
        val TAG_CATEGORY: Int = 0
    }
}
