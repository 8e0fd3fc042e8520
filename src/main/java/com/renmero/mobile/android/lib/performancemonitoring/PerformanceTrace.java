/*
 * Declares one trace handle. It reports isStarted, takes string attributes and named metrics with
 * their own attributes, and accepts FailureStatus listeners.
 */
package com.renmero.mobile.android.lib.performancemonitoring;

import java.util.Map;

public interface PerformanceTrace {
    void addListener(FailureStatus listener);

    boolean isStarted();

    void putAttributes(Map<String, String> attributes);

    void putMetric(String name, Long value, Map<String, String> attributes);

    void start();
}
