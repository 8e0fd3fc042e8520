package com.renmero.mobile.android.core.analytics.reporters.firebase;

import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent;

/**
 * An interface for Firebase configuration options.
 */
public interface FirebaseReporterConfig {
    GoogleAnalyticsEvent getConfig();

    /**
     * Whether the event config is enabled by default.
     */
    default boolean isEnabledByDefault() {
        return true;
    }

    /**
     * Returns false unless overridden, so a config is not limited to debug builds.
     */
    default boolean isDebugOnly() {
        return false;
    }
}
