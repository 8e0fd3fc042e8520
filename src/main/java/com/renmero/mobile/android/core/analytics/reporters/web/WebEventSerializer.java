package com.renmero.mobile.android.core.analytics.reporters.web;

/**
 * Serializes web analytics data to a String.
 */
public interface WebEventSerializer {
    /**
     * Turns the given config's web analytics data into one String.
     */
    String serialize(WebAnalyticsConfig webAnalyticsConfig);
}
