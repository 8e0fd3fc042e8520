/*
 * Supplies what a web analytics reporter needs to send events: a JSON transformer, a user-agent
 * provider, the endpoint string, and a method that serializes any object with a given Kotlin
 * serializer.
 */
package com.renmero.mobile.android.core.analytics.reporters.web;

import com.renmero.mobile.android.core.util.JsonTransformer;
import com.renmero.mobile.android.network.UserAgentProvider;

import kotlinx.serialization.KSerializer;

/**
 * An interface for Web Analytics reporter configuration options.
 */
public interface WebAnalyticsConfig {
    JsonTransformer getSerializer();

    UserAgentProvider getHttpClient();

    String getEndpoint();

    String serializeToJson(Object object, KSerializer webSerializer);
}
