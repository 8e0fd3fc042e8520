package com.renmero.mobile.android.core.analytics.reporters.firebase

import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent

/**
 * An interface for Firebase configuration options.
 */
interface FirebaseReporterConfig {
    val config: GoogleAnalyticsEvent

    /**
     * Whether the event config is enabled by default.
     */
    val isEnabledByDefault: Boolean
        get() = true

    /**
     * Returns false unless overridden, so a config is not limited to debug builds.
     */
    val isDebugOnly: Boolean
        get() = false
}
