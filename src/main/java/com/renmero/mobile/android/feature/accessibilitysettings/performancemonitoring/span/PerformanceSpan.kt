/*
 * Named performance spans for loading and saving accessibility settings. Each carries a SpanId and
 * optional key-value attributes, which both spans leave empty.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.span

import com.renmero.mobile.android.lib.performancemonitoring.SpanId

/**
 * Fixes the JVM getter name of name to getName.
 */
sealed class PerformanceSpan(@get:JvmName("getName") val name: SpanId, vararg val attributes: Pair<String, Any?>) {
    data object AccessibilitySettingsLoad :
        PerformanceSpan(name = SpanId("accessibility_settings_load"))

    data object AccessibilitySettingsSave :
        PerformanceSpan(name = SpanId("accessibility_settings_save"))
}
