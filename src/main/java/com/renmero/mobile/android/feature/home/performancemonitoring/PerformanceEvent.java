package com.renmero.mobile.android.feature.home.performancemonitoring;

/**
 * What triggered a home refresh; its name goes into the refresh span as "refreshTrigger". Only the
 * trigger that the home code reports is listed.
 */
public enum PerformanceEvent {
    PROPOSITION_UPDATED
}
