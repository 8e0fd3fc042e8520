/*
 * Declares the performance monitoring service. A caller inits it with a Context, then starts
 * traces, optionally under a parent or detached. It records exceptions, messages and payloads
 * tagged with a LogPriority, sets or removes user properties, and clears traces by name.
 */
package com.renmero.mobile.android.lib.performancemonitoring;

import android.content.Context;

import com.renmero.mobile.android.core.util.LogPriority;

import java.util.Map;

public interface PerformanceMonitor {
    void clearTrace(String name);

    void init(Context context);

    boolean isEnabled();

    void logMessage(String message);

    void recordException(Throwable throwable);

    void recordPayload(String name, LogPriority logPriority, Map<String, String> attributes, byte[] payload);

    void setUserProperty(String key, String value, boolean removeProperty);

    PerformanceTrace startTrace(String name, PerformanceTrace parent, boolean detached);
}
