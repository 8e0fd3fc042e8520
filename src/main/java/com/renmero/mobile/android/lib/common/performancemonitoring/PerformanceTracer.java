/*
 * Exposes argument-free start and stop, so any timing state lives in the implementation.
 */
package com.renmero.mobile.android.lib.common.performancemonitoring;

public interface PerformanceTracer {
    void start();

    void stop();
}
